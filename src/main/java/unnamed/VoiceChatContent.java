/*
 * Supplies many three-argument bodies for a voice chat screen built with a composer, chosen by an
 * integer fixed at construction. Kinds 0 and 1 measure one child and report a size reduced on one
 * axis by twice a computed amount, handing placement to a PlacementBlock. Every other kind reads a
 * composer and an int from its second and third arguments, and draws its content only when
 * composer.N accepts bits taken from that int; otherwise it calls composer.Q and draws nothing.
 * Most of those kinds emit one fixed Portuguese label through a42.b or a status line through
 * TextHelpers.statusText.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VoiceChatContent implements Function3 {
    /**
     * Immutable selector; 25 and any value outside 0 to 24 run the default branch, which draws the
     * icon, spacer and connect label.
     */
    public final int kind;

    public VoiceChatContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                yy0 Layout = (yy0) obj;
                ry0 measurable = (ry0) obj2;
                cv constraints = (cv) obj3;
                // extraPx is doubled both in the constraints built by dv.i and in what is
                // subtracted from placeable.R; with extraPx 30 and placeable.R 200, the layout
                // reports 140 on that axis while the placeable itself keeps 200.
                int extraPx = Layout.R(10.0f);
                kb1 placeable = measurable.e(dv.i(constraints.a, extraPx * 2, 0));
                // PlacementBlock receives extraPx, 1 and the placeable; kind 1 passes 0 as the
                // middle argument instead.
                return Layout.o0(placeable.R - (extraPx * 2), placeable.S, p60.R, new PlacementBlock(extraPx, 1, placeable));
            }
            case 1: {
                yy0 Layout = (yy0) obj;
                ry0 measurable = (ry0) obj2;
                cv constraints = (cv) obj3;
                int extraPx = Layout.R(10.0f);
                // Mirror of kind 0: extraPx * 2 goes into the other dv.i slot and is subtracted
                // from placeable.S rather than placeable.R.
                kb1 placeable = measurable.e(dv.i(constraints.a, 0, extraPx * 2));
                return Layout.o0(placeable.R, placeable.S - (extraPx * 2), p60.R, new PlacementBlock(extraPx, 0, placeable));
            }
            case 2: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                // (intValue & 17) != 16 is false only when bit 16 is set and bit 1 is clear, so 16
                // gives false while 17 and 0 give true; the low bit alone is the first argument.
                // Every drawing kind below repeats this test.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Plain label: only the text and composer are supplied, with 6 and 262142 as
                    // the trailing integers shared by every plain a42.b call in this class.
                    a42.b("Ler QR Code com a câmera", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                // Reached when N returns false; calling Q takes the place of drawing, so no label
                // is emitted on this pass.
                composer.Q();
                return Unit.INSTANCE;
            }
            case 3: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Passing a color and js0.t(13) goes with trailing integers 24582 and 262122
                    // instead of 6 and 262142; kinds 15 and 16 use the same pair with their own
                    // js0.t values.
                    a42.b("ou escolher um print/foto do QR Code", null, ButtonStyles.hintColor, js0.t(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 4: {
                IconState icon = (IconState) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                // Only when bits 2 and 4 are both clear does composer.f(icon) decide them, setting
                // 4 when it returns true and 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(icon) ? 4 : 2;
                }
                // The mask is 19 rather than 17 because bit 2 now takes part: starting from 0 with
                // f true gives 4, and 4 & 19 = 0 is not 18, so the icon draws; a starting value of
                // 18 skips the update and stays 18, so Q runs.
                if (composer.N(intValue & 1, (intValue & 19) != 18)) {
                    // Builds the modifier from vz0.a through do0.B with vv.g, ws1.b at 1.0f, ws1.c
                    // with vv.f, then md.g with the icon's color and TextHelpers.shape, and hands
                    // it to gh.a; the icon contributes only its color.
                    gh.a(md.g(ws1.c(ws1.b(do0.B(vz0.a, 0.0f, vv.g, 1), 1.0f), vv.f), icon.color, TextHelpers.shape), composer, 0);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 5: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Permitir câmera", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 6: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Supplying only a color, here dr.c, changes the trailing integers to 390 and
                    // 262138, while kind 18 supplies only ButtonStyles.hintColor yet keeps 6 with
                    // 262138.
                    a42.b("Escolher um print ou foto", null, dr.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 7: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Kinds 7 and 10 emit the same label with identical arguments.
                    a42.b("Cancelar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 8: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Depois", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 9: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Atualizar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 10: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Cancelar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 11: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Permitir", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 12: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Tentar de novo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 13: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Baixar pelo navegador", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 14: {
                // Kinds 14, 15, 16, 22 and 23 cast their first argument to xr0 rather than rl1, so
                // they must be invoked with that scope type.
                xr0 scope = (xr0) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Status lines go through TextHelpers.statusText with the message, a
                    // ButtonStyles color and trailing 6 and 4; kind 14 uses alertColor, while
                    // kinds 22 and 23 use warningColor.
                    TextHelpers.statusText("Você foi mutado por um administrador.", ButtonStyles.alertColor, null, composer, 6, 4);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 15: {
                xr0 scope = (xr0) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Same hint color, js0.t(13) and trailing integers as kind 3, with a longer
                    // message.
                    a42.b("Depois de conectar, pode voltar para o jogo: o chat continua funcionando com uma notificação discreta.", null, ButtonStyles.hintColor, js0.t(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 16: {
                xr0 scope = (xr0) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Uses js0.t(14), where the other hint texts use 13.
                    a42.b("Ninguém no chat de voz por perto. Quem entrar pelo mod, app ou site aparece aqui.", null, ButtonStyles.hintColor, js0.t(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 17: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Desconectar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 18: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Sair da conta", null, ButtonStyles.hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 19: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Sair", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 20: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Entrar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 21: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Criar e entrar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 22: {
                xr0 scope = (xr0) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    TextHelpers.statusText("Chat de voz desativado nesta área do servidor.", ButtonStyles.warningColor, null, composer, 6, 4);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 23: {
                xr0 scope = (xr0) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    TextHelpers.statusText("Microfone bloqueado nesta área do servidor.", ButtonStyles.warningColor, null, composer, 6, 4);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            case 24: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    a42.b("Liberar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
            default: {
                rl1 scope = (rl1) obj;
                ee0 composer = (ee0) obj2;
                int intValue = ((Number) obj3).intValue();
                // The default draws three pieces, with the calls reaching the composer in this
                // order: the dj0.a icon from wr0.q() sized by ws1.f at 22.0f, the uq0.e spacer
                // from ws1.i at 8.0f, and the label.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    dj0.a(wr0.q(), null, ws1.f(vz0.a, 22.0f), 0L, composer, 432, 8);
                    uq0.e(composer, ws1.i(vz0.a, 8.0f));
                    // Besides js0.t(17), this label passes vb0.W as its fifth argument, with
                    // trailing integers 1597446 and 262062.
                    a42.b("Conectar ao chat de voz", null, 0L, js0.t(17), vb0.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262062);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            }
        }
    }
}
