/*
 * Draws the voice controls: a row of three toggle chips for microphone, headset and whisper, then
 * a status hint, a level meter and, in push-to-talk mode only, a hold-to-talk button. Each render
 * reads the VoiceUiState snapshot plus the muted and headset flags given at construction, and
 * wires taps to the VoiceClient through small handler objects. Handlers are cached through the
 * composer and rebuilt only when the client or the value they capture changes. Vector icons are
 * built once and kept in static fields. The row and the button box use the same order of node
 * setter calls.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import dev.ralvizo.webvoice.app.App;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds everything one render needs as final fields, and g does all the drawing from them.
 */
public final class VoiceControlsContent implements ad0 {

    /**
     * Snapshot that is read once per render for the whisper chip, hint, meter and button state.
     */
    public final VoiceUiState state;
    /**
     * Chooses the hold-to-talk button or the voice-detection layout, picks the hint text, and
     * decides whether a threshold is passed to the meter.
     */
    public final boolean pushToTalk;
    public final App app;
    /**
     * Captured by every toggle and press handler, so a different client instance rebuilds all of
     * them.
     */
    public final VoiceClient controller;
    /**
     * Given here rather than taken from state; drives the mic chip's icon, label and selected
     * flag.
     */
    public final boolean muted;
    /**
     * True means the off state: the HeadsetOff icon, the label "Surdo" and a selected chip.
     */
    public final boolean headset;

    public VoiceControlsContent(VoiceUiState state, boolean pushToTalk, App app, VoiceClient controller, boolean muted, boolean headset) {
        this.state = state;
        this.pushToTalk = pushToTalk;
        this.app = app;
        this.controller = controller;
        this.muted = muted;
        this.headset = headset;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        ee0 composer = (ee0) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 gives false, while 0, 1 or 3 give true.
        boolean shouldCompose = composer.N(changed & 1, (changed & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldCompose) {
            // Row holding the mic, headset and whisper toggles
            ql1 rowPolicy = pl1.a(new zc(8.0F, new c(2)), i2.c0, composer, 6);
            // The key hash, local map and modifier are read before the node is opened, then
            // applied by the setter calls below.
            int rowKeyHash = Long.hashCode(composer.T);
            ra1 rowLocalMap = composer.l();
            vz0 modifier = vz0.a;
            yz0 rowModifier = og2.L(composer, modifier);
            composer.Y();
            boolean inserting = composer.S;
            eu nodeFactory = ar0.J0;
            // A new node comes from nodeFactory only when the composer reports inserting;
            // otherwise i0 is called and the setters apply to the current node.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            // The setters run in the order measure policy, local map, key hash, then qr0.v, then
            // modifier. The button box repeats this exact order with the same ma values.
            ma setMeasurePolicy = i2.q0;
            qr0.x(setMeasurePolicy, composer, rowPolicy);
            ma setLocalMap = i2.p0;
            qr0.x(setLocalMap, composer, rowLocalMap);
            Integer rowKey = rowKeyHash;
            ma setKeyHash = i2.r0;
            qr0.x(setKeyHash, composer, rowKey);
            qr0.v(composer);
            ma setModifier = i2.o0;
            qr0.x(setModifier, composer, rowModifier);
            boolean isMuted = muted;
            nk0 micIcon;
            // The muted icon is built on the first muted render and stored in a static field, so
            // later renders skip the path building. The unmuted icon comes from wr0.q().
            if (isMuted) {
                micIcon = yr0.a;
                if (micIcon == null) {
                    mk0 builder = new mk0("Rounded.MicOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = ca2.a;
                    bv1 fill = new bv1(dr.b);
                    hg0 path = new hg0(1);
                    path.j(15.0F, 10.6F);
                    path.h(15.0F, 5.0F);
                    path.d(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                    path.d(-1.54F, 0.0F, -2.79F, 1.16F, -2.96F, 2.65F);
                    path.h(15.0F, 10.6F);
                    path.a();
                    path.j(18.08F, 11.0F);
                    path.d(-0.41F, 0.0F, -0.77F, 0.3F, -0.83F, 0.71F);
                    path.d(-0.05F, 0.32F, -0.12F, 0.64F, -0.22F, 0.93F);
                    path.i(1.27F, 1.27F);
                    path.d(0.3F, -0.6F, 0.52F, -1.25F, 0.63F, -1.94F);
                    path.d(0.07F, -0.51F, -0.33F, -0.97F, -0.85F, -0.97F);
                    path.a();
                    path.j(3.71F, 3.56F);
                    path.d(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.h(9.0F, 10.27F);
                    path.n(0.43F);
                    path.d(0.0F, 1.19F, 0.6F, 2.32F, 1.63F, 2.91F);
                    path.d(0.75F, 0.43F, 1.41F, 0.44F, 2.02F, 0.31F);
                    path.i(1.66F, 1.66F);
                    path.d(-0.71F, 0.33F, -1.5F, 0.52F, -2.31F, 0.52F);
                    path.d(-2.54F, 0.0F, -4.88F, -1.77F, -5.25F, -4.39F);
                    path.d(-0.06F, -0.41F, -0.42F, -0.71F, -0.83F, -0.71F);
                    path.d(-0.52F, 0.0F, -0.92F, 0.46F, -0.85F, 0.97F);
                    path.d(0.46F, 2.96F, 2.96F, 5.3F, 5.93F, 5.75F);
                    path.h(11.0F, 20.0F);
                    path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.k(1.0F, -0.45F, 1.0F, -1.0F);
                    path.n(-2.28F);
                    path.d(0.91F, -0.13F, 1.77F, -0.45F, 2.55F, -0.9F);
                    path.i(3.49F, 3.49F);
                    path.d(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.d(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.h(5.12F, 3.56F);
                    path.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.a();
                    mk0.a(builder, path.a, fill);
                    micIcon = builder.b();
                    yr0.a = micIcon;
                }
            } else {
                micIcon = wr0.q();
            }
            // The label and the selected state both follow isMuted, so when muted the chip reads
            // "Mic mutado" and shows as selected.
            String micLabel = isMuted ? "Mic mutado" : "Microfone";
            long toggleColor = VoiceColors.toggleAccent;
            yz0 micModifier = rl1.a();
            VoiceClient client = controller;
            // The | operator does not short-circuit, so both checks always run. The click object
            // is rebuilt when the client or the muted flag changes, or when the cached slot holds
            // the empty marker rt.a.
            boolean micChanged = composer.h(client) | composer.g(isMuted);
            Object micClick = composer.K();
            cl empty = rt.a;
            if (micChanged || micClick == empty) {
                // The handler captures the client and the current isMuted value. The trailing 0
                // sets it apart from the headset handler of the same class, which is built with 1.
                micClick = new VoiceToggleHandlers(client, isMuted, 0);
                composer.f0(micClick);
            }
            // Every chip uses toggleColor except the whisper chip, which uses activeAccent.
            VoiceWidgets.toggleChip(micIcon, micLabel, isMuted, toggleColor, micModifier, (Function0) micClick, composer, 0);
            boolean isHeadsetOff = headset;
            nk0 headsetIcon;
            if (isHeadsetOff) {
                // The off and on headset icons use two separate static caches, each filled the
                // first time that state renders.
                headsetIcon = q5.p;
                if (headsetIcon == null) {
                    mk0 builder = new mk0("Rounded.HeadsetOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = ca2.a;
                    long black = dr.b;
                    bv1 fill = new bv1(black);
                    hg0 path = new hg0(1);
                    path.j(12.0F, 4.0F);
                    path.d(3.87F, 0.0F, 7.0F, 3.13F, 7.0F, 7.0F);
                    path.n(1.0F);
                    path.g(-2.0F);
                    path.d(-0.6F, 0.0F, -1.13F, 0.27F, -1.49F, 0.68F);
                    path.h(21.0F, 18.17F);
                    // Some path steps are added as node objects straight into path.a instead of
                    // through hg0 calls. Both kinds land in the same list, which is passed to
                    // mk0.a.
                    ja1 verticalTo = new ja1(11.0F);
                    ArrayList nodes = path.a;
                    nodes.add(verticalTo);
                    path.d(0.0F, -4.97F, -4.03F, -9.0F, -9.0F, -9.0F);
                    path.c(9.98F, 2.0F, 8.12F, 2.67F, 6.62F, 3.8F);
                    path.i(1.43F, 1.43F);
                    path.c(9.17F, 4.45F, 10.53F, 4.0F, 12.0F, 4.0F);
                    path.a();
                    mk0.a(builder, nodes, fill);
                    // The off icon is made of two paths added to the same builder, each with its
                    // own fill.
                    bv1 fill2 = new bv1(black);
                    hg0 path2 = new hg0(1);
                    path2.j(21.19F, 21.19F);
                    path2.h(2.81F, 2.81F);
                    path2.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path2.c(1.0F, 3.2F, 1.0F, 3.83F, 1.39F, 4.22F);
                    path2.i(2.63F, 2.63F);
                    path2.c(3.37F, 8.09F, 3.0F, 9.5F, 3.0F, 11.0F);
                    path2.n(7.0F);
                    path2.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path2.g(2.0F);
                    path2.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path2.n(-4.0F);
                    path2.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    u91 horizontalTo = new u91(5.0F);
                    ArrayList nodes2 = path2.a;
                    nodes2.add(horizontalTo);
                    path2.n(-1.0F);
                    path2.d(0.0F, -0.94F, 0.19F, -1.83F, 0.52F, -2.65F);
                    path2.h(15.0F, 17.83F);
                    nodes2.add(new ja1(18.0F));
                    path2.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path2.g(0.17F);
                    path2.i(1.0F, 1.0F);
                    nodes2.add(new u91(13.0F));
                    path2.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path2.k(0.45F, 1.0F, 1.0F, 1.0F);
                    path2.g(6.0F);
                    path2.d(0.36F, 0.0F, 0.68F, -0.1F, 0.97F, -0.26F);
                    path2.d(0.38F, 0.23F, 0.89F, 0.2F, 1.22F, -0.13F);
                    path2.c(21.58F, 22.22F, 21.58F, 21.58F, 21.19F, 21.19F);
                    path2.a();
                    mk0.a(builder, nodes2, fill2);
                    headsetIcon = builder.b();
                    q5.p = headsetIcon;
                }
            } else {
                headsetIcon = og2.p;
                if (headsetIcon == null) {
                    mk0 builder = new mk0("Rounded.Headset", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = ca2.a;
                    bv1 fill = new bv1(dr.b);
                    hg0 path = new hg0(1);
                    path.j(11.4F, 1.02F);
                    path.c(6.62F, 1.33F, 3.0F, 5.52F, 3.0F, 10.31F);
                    ja1 verticalTo = new ja1(17.0F);
                    ArrayList nodes = path.a;
                    nodes.add(verticalTo);
                    path.d(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    path.g(1.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.n(-4.0F);
                    path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    nodes.add(new u91(5.0F));
                    path.n(-1.71F);
                    path.c(5.0F, 6.45F, 7.96F, 3.11F, 11.79F, 3.0F);
                    path.c(15.76F, 2.89F, 19.0F, 6.06F, 19.0F, 10.0F);
                    path.n(2.0F);
                    path.g(-2.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(4.0F);
                    path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.g(1.0F);
                    path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                    path.n(-7.0F);
                    path.d(0.0F, -5.17F, -4.36F, -9.32F, -9.6F, -8.98F);
                    path.a();
                    mk0.a(builder, nodes, fill);
                    headsetIcon = builder.b();
                    og2.p = headsetIcon;
                }
            }
            String headsetLabel = isHeadsetOff ? "Surdo" : "Fone";
            yz0 headsetModifier = rl1.a();
            // This uses the same rebuild rule as the mic chip, keyed on the client and
            // isHeadsetOff.
            boolean headsetChanged = composer.h(client) | composer.g(isHeadsetOff);
            Object headsetClick = composer.K();
            if (headsetChanged || headsetClick == empty) {
                headsetClick = new VoiceToggleHandlers(client, isHeadsetOff, 1);
                composer.f0(headsetClick);
            }
            VoiceWidgets.toggleChip(headsetIcon, headsetLabel, isHeadsetOff, toggleColor, headsetModifier, (Function0) headsetClick, composer, 0);
            // The whisper chip's icon is cached once whatever the state. Its builder passes true
            // where the other icon builders pass false.
            nk0 volumeIcon = rr0.c_2;
            if (volumeIcon == null) {
                mk0 builder = new mk0("AutoMirrored.Rounded.VolumeDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int defaultFillType = ca2.a;
                bv1 fill = new bv1(dr.b);
                hg0 path = new hg0(1);
                path.j(18.5F, 12.0F);
                path.d(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                path.n(8.05F);
                path.d(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                path.a();
                path.j(5.0F, 10.0F);
                path.n(4.0F);
                path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.g(3.0F);
                path.i(3.29F, 3.29F);
                path.d(0.63F, 0.63F, 1.71F, 0.18F, 1.71F, -0.71F);
                ja1 verticalTo = new ja1(6.41F);
                ArrayList nodes = path.a;
                nodes.add(verticalTo);
                path.d(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                path.h(9.0F, 9.0F);
                nodes.add(new u91(6.0F));
                path.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.a();
                mk0.a(builder, nodes, fill);
                volumeIcon = builder.b();
                rr0.c_2 = volumeIcon;
            }
            // The state is read once into locals, so the whisper handler, the hint, the meter and
            // the button all use the same snapshot.
            VoiceUiState current = state;
            boolean whisper = current.whisper;
            boolean pttHeld = current.pttHeld;
            boolean transmitting = current.transmitting;
            long activeColor = VoiceColors.activeAccent;
            yz0 whisperModifier = rl1.a();
            // Whisper's handler is keyed on the client and the whole state object rather than the
            // whisper flag alone, because it captures current.
            boolean whisperChanged = composer.h(client) | composer.h(current);
            Object whisperClick = composer.K();
            if (whisperChanged || whisperClick == empty) {
                whisperClick = new WhisperToggleHandler(1, client, current);
                composer.f0(whisperClick);
            }
            // The label is fixed and only the selected state tracks current.whisper. This chip
            // passes 48 where the other chips pass 0.
            VoiceWidgets.toggleChip(volumeIcon, "Sussurro", whisper, activeColor, whisperModifier, (Function0) whisperClick, composer, 48);
            // Closes the row opened above; the spacers, hint and meter that follow sit outside it.
            composer.p(true);
            // A fixed 12-unit ws1.c spacer comes before the hint, and a 6-unit one comes before
            // the meter.
            uq0.e(composer, ws1.c(modifier, 12.0F));
            boolean testing = current.testing;
            boolean isPushToTalk = pushToTalk;
            // The hint is chosen by priority: testing beats transmitting, which beats
            // push-to-talk. For example, testing and transmitting both true show the test text,
            // and all three false show "Detecção de voz".
            String hint = testing ? "Teste de microfone (s\u00f3 voc\u00ea ouve)"
                    : transmitting ? "Transmitindo\u2026" : isPushToTalk ? "Segure o bot\u00e3o para falar" : "Detec\u00e7\u00e3o de voz";
            a42.b(hint, null, VoiceColors.hintText, js0.t(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            uq0.e(composer, ws1.c(modifier, 6.0F));
            // The threshold marker is only shown in voice-activation mode
            VoiceWidgets.levelMeter(current.levelDb, isPushToTalk ? null : Float.valueOf(app.getSettings().voiceThreshold()), transmitting, composer, 0);
            if (isPushToTalk) {
                // Push-to-talk button
                composer.V(-852105770);
                uq0.e(composer, ws1.c(modifier, 12.0F));
                // The background color is activeAccent while pttHeld and pttIdle otherwise, so the
                // button shows the held state from VoiceUiState rather than from local touch
                // tracking.
                yz0 buttonModifier = q5.l(md.g(eo0.p(ws1.c(ws1.b(modifier, 1.0F), 72.0F), il1.a(14.0F)), pttHeld ? activeColor : VoiceColors.pttIdle, VoiceWidgets.backgroundShape), 1.0F,
                        VoiceColors.pttBorder, il1.a(14.0F));
                boolean clientChanged = composer.h(client);
                Object pressHandler = composer.K();
                // The press handler is rebuilt only when the client changes. It does not capture
                // pttHeld, so the held look comes only from the state snapshot.
                if (clientChanged || pressHandler == empty) {
                    pressHandler = new HoldToTalkHandler(client, 7);
                    composer.f0(pressHandler);
                }
                // Pointer input is attached with Unit as the fixed key argument, together with the
                // cached handler.
                yz0 pressModifier = fz1.a(buttonModifier, unit, (PointerInputEventHandler) pressHandler);
                // The box repeats the row's node sequence with its own policy, its own key hash
                // and the press modifier.
                wy0 boxPolicy = gh.c(i2.X, false);
                int boxKeyHash = Long.hashCode(composer.T);
                ra1 boxLocalMap = composer.l();
                yz0 boxModifier = og2.L(composer, pressModifier);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                qr0.x(setMeasurePolicy, composer, boxPolicy);
                qr0.x(setLocalMap, composer, boxLocalMap);
                qr0.x(setKeyHash, composer, boxKeyHash);
                qr0.v(composer);
                qr0.x(setModifier, composer, boxModifier);
                // The text and its color both switch on pttHeld, between the held and idle colors.
                String buttonLabel = pttHeld ? "Falando\u2026" : "Segure para falar";
                vb0 fontWeight = vb0.W;
                a42.b(buttonLabel, null, pttHeld ? VoiceColors.pttTextHeld : VoiceColors.pttTextIdle, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                        262074);
                // p(true) closes the box node, then p(false) closes the branch that V(-852105770)
                // started.
                composer.p(true);
                composer.p(false);
                return unit;
            }
            // In the voice-activation branch the V call and p(false) pair up with no content
            // between them.
            composer.V(-851285076);
            composer.p(false);
            return unit;
        }
        // Reached only when shouldCompose is false; no child calls run and the result is still
        // Unit.INSTANCE.
        composer.Q();
        return unit;
    }
}
