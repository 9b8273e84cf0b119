/*
 * Renders a collapsible audio-settings section as a composable lambda: a full-width clickable
 * header row with a title and an arrow glyph, then sliders and switches bound to the captured
 * state holders, shown only while the expanded state is true. Each control's callbacks are kept in
 * the composer's remembered slots and rebuilt only when the controller or app change, or the UI
 * state for the final button. The rememberedValue and changed calls must therefore run in the same
 * order on every pass. Slider setters receive only their float state, while the separate commit
 * callbacks also receive the controller and app. Each of the two conditional blocks opens a
 * replace group with a distinct key in both branches, so the slot layout stays aligned whether the
 * block shows or not.
 */
package unnamed;

import dev.ralvizo.webvoice.app.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Seção recolhível de configurações de áudio com sliders e toggles
public final class AudioSettingsContent implements Function2 {
    public final MutableState $echoCancel;
    public final MutableState $spatialAudio;
    public final MutableState $pushToTalk;
    public final MutableState $antiFeedback;
    /**
     * Only its running flag is read here; it is also passed to the button's action and content
     * lambdas.
     */
    public final VoiceUiState $advanced;
    public final App $app;
    public final MutableState $callMode;
    public final FloatState $micGain;
    public final FloatState $voiceThreshold;
    /**
     * Read by the arrow glyph and by the early-return check, and handed to the cached header click
     * action.
     */
    public final MutableState $expanded;
    public final MutableState $autoGain;
    public final FloatState $volume;
    public final VoiceClient $controller;
    public final MutableState $noiseSuppression;

    public AudioSettingsContent(VoiceClient audioController, App app, VoiceUiState advanced, MutableState expanded, FloatState volume, FloatState micGain, MutableState pushToTalk, FloatState voiceThreshold, MutableState echoCancel, MutableState noiseSuppression, MutableState autoGain, MutableState callMode, MutableState spatialAudio, MutableState antiFeedback) {
        this.$controller = audioController;
        this.$app = app;
        this.$advanced = advanced;
        this.$expanded = expanded;
        this.$volume = volume;
        this.$micGain = micGain;
        this.$pushToTalk = pushToTalk;
        this.$voiceThreshold = voiceThreshold;
        this.$echoCancel = echoCancel;
        this.$noiseSuppression = noiseSuppression;
        this.$autoGain = autoGain;
        this.$callMode = callMode;
        this.$spatialAudio = spatialAudio;
        this.$antiFeedback = antiFeedback;
    }

    @Override
    public final Object invoke(Object composerArg, Object marker) {
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) marker;
        // The second argument is false only when the two low bits of the marker equal 2. For
        // example, marker 2 gives (0, false) and marker 3 gives (1, false). When the result is
        // false, the body is skipped through skipToGroupEnd.
        boolean shouldRender = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
            // The click action is cached without any change check, so it keeps the first expanded
            // holder it was built with.
            Object rememberedValue = composer.rememberedValue();
            MutableState expanded = $expanded;
            SlotMarker empty = ComposerKeys.Empty;
            if (rememberedValue == empty) {
                rememberedValue = new StateActions(expanded, 10);
                composer.updateRememberedValue(rememberedValue);
            }
            UiModifier headerModifier = CommonFunctions.clickable(fullWidth, false, null, (Function0) rememberedValue, 15);
            VerticalAlignment centerVertically = UiNodeDefaults.centerVertically;
            // The row arranges its children from the start and centres them vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localsMap = composer.currentCompositionLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            // A new node is created while the composer is inserting and reused otherwise. The
            // measure policy, locals map and key hash are applied before commit, and the
            // materialized modifier after it.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.uiNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeDefaults.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(UiNodeDefaults.setCompositionLocalMap, composer, localsMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            NodeUpdater.set(UiNodeDefaults.setCompositeKeyHash, composer, compositeKeyHashValue);
            NodeUpdater.commit(composer);
            NodeUpdater.set(UiNodeDefaults.setModifier, composer, materializedModifier);
            // The weight of 1 with fill lets the title take the remaining row width, leaving the
            // arrow at the row end.
            SettingsWidgets.sectionTitle("Configura\u00e7\u00f5es de \u00e1udio", new WeightModifier(1.0F, true), composer, 6, 0);
            // The up-pointing glyph shows when expanded and the down-pointing one when collapsed.
            TextWidgets.text(((Boolean) expanded.getValue()).booleanValue() ? "\u25b4" : "\u25be", null, TextColors.primary, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // Closes the header node before the expanded check, so the header is emitted in both
            // states.
            composer.end(true);
            // A collapsed section returns here, so none of the controls below are composed.
            if (!(Boolean) expanded.getValue()) {
                return unit;
            }
            Utils.spacer(composer, SizeModifiers.height(baseModifier, 8.0F));

            FloatState volume = $volume;
            float volumeValue = volume.getFloatValue();
            // Volume spans 0 to 2, and the label shows it as a rounded percentage; for example,
            // 1.25 gives "125%".
            ValueRange volumeRange = new ValueRange(0.0F, 2.0F);
            String volumeText = CommonFunctions.roundToInt(volume.getFloatValue() * 100.0F) + "%";
            Object volumeSetter = composer.rememberedValue();
            // The setter depends only on the volume holder, so it is created once with no change
            // check.
            if (volumeSetter == empty) {
                volumeSetter = new FloatStateSetters(volume, 1);
                composer.updateRememberedValue(volumeSetter);
            }
            Function1 onVolumeChange = (Function1) volumeSetter;
            VoiceClient controller = $controller;
            boolean controllerChanged = composer.changed(controller);
            App app = $app;
            // The non-short-circuit | makes both changed checks run on every pass, so the composer
            // sees the same sequence of calls whatever the first result is.
            boolean volumeDepsChanged = controllerChanged | composer.changed(app);
            Object volumeCommit = composer.rememberedValue();
            // The commit callback is rebuilt when either dependency changed or on first
            // composition, so it never keeps a stale controller or app.
            if (volumeDepsChanged || volumeCommit == empty) {
                volumeCommit = new FloatSettingCommits(controller, app, volume, 0);
                composer.updateRememberedValue(volumeCommit);
            }
            SettingsWidgets.sliderRow("Volume geral", volumeValue, volumeRange, volumeText, onVolumeChange, (Function0) volumeCommit, composer, 24582);

            FloatState micGain = $micGain;
            float micGainValue = micGain.getFloatValue();
            // Mic gain spans 0 to 3 with the same percentage label; for example, 0.5 gives "50%".
            ValueRange micGainRange = new ValueRange(0.0F, 3.0F);
            String micGainText = CommonFunctions.roundToInt(micGain.getFloatValue() * 100.0F) + "%";
            Object micGainSetter = composer.rememberedValue();
            if (micGainSetter == empty) {
                micGainSetter = new FloatStateSetters(micGain, 2);
                composer.updateRememberedValue(micGainSetter);
            }
            Function1 onMicGainChange = (Function1) micGainSetter;
            boolean micGainDepsChanged = composer.changed(controller) | composer.changed(app);
            Object micGainCommit = composer.rememberedValue();
            if (micGainDepsChanged || micGainCommit == empty) {
                micGainCommit = new FloatSettingCommits(controller, app, micGain, 1);
                composer.updateRememberedValue(micGainCommit);
            }
            SettingsWidgets.sliderRow("Ganho do mic", micGainValue, micGainRange, micGainText, onMicGainChange, (Function0) micGainCommit, composer, 24582);

            MutableState pushToTalk = $pushToTalk;
            boolean pushToTalkValue = (Boolean) pushToTalk.getValue();
            boolean pushToTalkDepsChanged = composer.changed(controller) | composer.changed(app);
            Object pushToTalkHandler = composer.rememberedValue();
            if (pushToTalkDepsChanged || pushToTalkHandler == empty) {
                // Boolean switches share one handler type and are told apart by the trailing index
                // (2 here, then 3, 4, 0 and 1 below).
                pushToTalkHandler = new BooleanSettingHandlers(controller, app, pushToTalk, 2);
                composer.updateRememberedValue(pushToTalkHandler);
            }
            SettingsWidgets.switchRow("Apertar para falar (em vez de detec\u00e7\u00e3o de voz)", pushToTalkValue, (Function1) pushToTalkHandler, composer, 6);
            // O limiar de voz só aparece quando a detecção de voz está ativa
            if (!(Boolean) pushToTalk.getValue()) {
                // Each branch opens a group with its own key, so the slider's slots are not
                // matched against the empty branch when push-to-talk flips.
                composer.startReplaceGroup(2111539932);
                FloatState voiceThreshold = $voiceThreshold;
                float thresholdValue = voiceThreshold.getFloatValue();
                ValueRange thresholdRange = new ValueRange(-80.0F, -10.0F);
                // Unlike the gain sliders, the threshold is labelled in raw decibels without
                // scaling; for example, -42.6 rounds to "-43 dB".
                String thresholdText = CommonFunctions.roundToInt(voiceThreshold.getFloatValue()) + " dB";
                Object thresholdSetter = composer.rememberedValue();
                if (thresholdSetter == empty) {
                    // Setter index 3 follows volume (1) and mic gain (2).
                    thresholdSetter = new FloatStateSetters(voiceThreshold, 3);
                    composer.updateRememberedValue(thresholdSetter);
                }
                Function1 onThresholdChange = (Function1) thresholdSetter;
                boolean thresholdDepsChanged = composer.changed(controller) | composer.changed(app);
                Object thresholdCommit = composer.rememberedValue();
                if (thresholdDepsChanged || thresholdCommit == empty) {
                    // Commit index 2 follows volume (0) and mic gain (1).
                    thresholdCommit = new FloatSettingCommits(controller, app, voiceThreshold, 2);
                    composer.updateRememberedValue(thresholdCommit);
                }
                SettingsWidgets.sliderRow("Limiar de voz", thresholdValue, thresholdRange, thresholdText, onThresholdChange, (Function0) thresholdCommit, composer, 24582);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2111755196);
                composer.end(false);
            }

            MutableState echoCancel = $echoCancel;
            boolean echoCancelValue = (Boolean) echoCancel.getValue();
            boolean echoCancelDepsChanged = composer.changed(controller) | composer.changed(app);
            Object echoCancelHandler = composer.rememberedValue();
            if (echoCancelDepsChanged || echoCancelHandler == empty) {
                echoCancelHandler = new BooleanSettingHandlers(controller, app, echoCancel, 3);
                composer.updateRememberedValue(echoCancelHandler);
            }
            SettingsWidgets.switchRow("Cancelamento de eco", echoCancelValue, (Function1) echoCancelHandler, composer, 6);

            MutableState noiseSuppression = $noiseSuppression;
            boolean noiseSuppressionValue = (Boolean) noiseSuppression.getValue();
            boolean noiseSuppressionDepsChanged = composer.changed(controller) | composer.changed(app);
            Object noiseSuppressionHandler = composer.rememberedValue();
            if (noiseSuppressionDepsChanged || noiseSuppressionHandler == empty) {
                noiseSuppressionHandler = new BooleanSettingHandlers(controller, app, noiseSuppression, 4);
                composer.updateRememberedValue(noiseSuppressionHandler);
            }
            SettingsWidgets.switchRow("Supress\u00e3o de ru\u00eddo", noiseSuppressionValue, (Function1) noiseSuppressionHandler, composer, 6);

            MutableState autoGain = $autoGain;
            boolean autoGainValue = (Boolean) autoGain.getValue();
            boolean autoGainDepsChanged = composer.changed(controller) | composer.changed(app);
            Object autoGainHandler = composer.rememberedValue();
            if (autoGainDepsChanged || autoGainHandler == empty) {
                autoGainHandler = new BooleanSettingHandlers(controller, app, autoGain, 0);
                composer.updateRememberedValue(autoGainHandler);
            }
            SettingsWidgets.switchRow("Ganho autom\u00e1tico", autoGainValue, (Function1) autoGainHandler, composer, 6);

            MutableState callMode = $callMode;
            boolean callModeValue = (Boolean) callMode.getValue();
            boolean callModeDepsChanged = composer.changed(controller) | composer.changed(app);
            Object callModeHandler = composer.rememberedValue();
            if (callModeDepsChanged || callModeHandler == empty) {
                callModeHandler = new BooleanSettingHandlers(controller, app, callMode, 1);
                composer.updateRememberedValue(callModeHandler);
            }
            SettingsWidgets.switchRow("Modo chamada (necess\u00e1rio para ouvir com o jogo aberto; pode abaixar o som do jogo)",
                    callModeValue, (Function1) callModeHandler, composer, 6);

            MutableState spatialAudio = $spatialAudio;
            boolean spatialAudioValue = (Boolean) spatialAudio.getValue();
            // The 3D-audio and anti-feedback handlers take no app, so only the controller is
            // checked for changes.
            boolean spatialAudioDepsChanged = composer.changed(controller);
            Object spatialAudioHandler = composer.rememberedValue();
            if (spatialAudioDepsChanged || spatialAudioHandler == empty) {
                spatialAudioHandler = new ControllerToggleHandlers(controller, spatialAudio, 0);
                composer.updateRememberedValue(spatialAudioHandler);
            }
            SettingsWidgets.switchRow("\u00c1udio 3D (dire\u00e7\u00e3o e dist\u00e2ncia)", spatialAudioValue, (Function1) spatialAudioHandler, composer, 6);

            MutableState antiFeedback = $antiFeedback;
            boolean antiFeedbackValue = (Boolean) antiFeedback.getValue();
            boolean antiFeedbackDepsChanged = composer.changed(controller);
            Object antiFeedbackHandler = composer.rememberedValue();
            if (antiFeedbackDepsChanged || antiFeedbackHandler == empty) {
                antiFeedbackHandler = new ControllerToggleHandlers(controller, antiFeedback, 1);
                composer.updateRememberedValue(antiFeedbackHandler);
            }
            SettingsWidgets.switchRow("Anti-microfonia (sem fone: trava o mic e abaixa os outros quando algu\u00e9m fala perto)",
                    antiFeedbackValue, (Function1) antiFeedbackHandler, composer, 6);

            VoiceUiState advanced = $advanced;
            // The mic test button appears only while a session runs. The else
            // branch opens an empty group with its own key.
            if (advanced.running) {
                composer.startReplaceGroup(2112582183);
                Utils.spacer(composer, SizeModifiers.height(baseModifier, 6.0F));
                // The button action depends on both the app and the UI state, so a change to
                // either rebuilds it.
                boolean advancedDepsChanged = composer.changed(app) | composer.changed(advanced);
                Object advancedAction = composer.rememberedValue();
                if (advancedDepsChanged || advancedAction == empty) {
                    advancedAction = new AppStateActions(2, app, advanced);
                    composer.updateRememberedValue(advancedAction);
                }
                // The button label is a keyed composable lambda built from the UI state, and the
                // button fills the row width.
                SharedFunctions.button((Function0) advancedAction, SizeModifiers.fillMaxWidth(baseModifier, 1.0F), false, null, null, null, null,
                        SharedFunctions.composableLambda(-741810847, new VoiceUiContent(advanced, 3), composer),
                        composer, 805306416, 508);
                composer.end(false);
                // Returns inside the running branch after closing its group, so the empty-group
                // path below runs only when no session is running.
                return unit;
            }
            composer.startReplaceGroup(2112971388);
            composer.end(false);
            return unit;
        }
        // Reached when shouldExecute returns false; nothing inside the lambda is emitted on this
        // pass.
        composer.skipToGroupEnd();
        return unit;
    }
}
