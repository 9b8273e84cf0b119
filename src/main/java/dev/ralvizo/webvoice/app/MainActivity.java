package dev.ralvizo.webvoice.app;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedHashMap;

import dev.ralvizo.webvoice.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityCallback;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ComposableBody;
import unnamed.ComposeHostView;
import unnamed.ContentLayout;
import unnamed.DarkModeDetector;
import unnamed.DeepLink;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeDefaults;
import unnamed.IndexedRunnable;
import unnamed.IntentExtras;
import unnamed.LifecycleContainer;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ObservableState;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.SavedStateOwners;
import unnamed.ScreenContent;
import unnamed.States;
import unnamed.SuspendTask;
import unnamed.UiHelpers;
import unnamed.UpdateManager;
import unnamed.UpdatePermissionRequired;
import unnamed.UpdateState;
import unnamed.ViewModelOwners;

public final class MainActivity extends BaseActivity {
    // Site e código lidos de um link webvoice://, observados pela UI.
    public final ObservableState deepLinkState = States.mutableOf(null);
    public boolean initialized;
    public final ResultLauncher launcher;

    public MainActivity() {
        super();
        // Registra o pedido de resultado; só é permitido antes do STARTED.
        final ResultContract contract = new ResultContract(1);
        final ActivityCallback callback = new ActivityCallback(this, 6);
        final ResultRegistry registry = this.resultRegistry;
        // getAndIncrement gives each registration its own key, so two launchers from this activity
        // never share a registry slot.
        final String key = "activity_rq#" + this.nextRequestCode.getAndIncrement();
        final LinkedHashMap containers = registry.lifecycleContainers;
        final LifecycleTracker lifecycle = this.lifecycleRegistry;
        // Any state at or beyond STARTED is rejected. Inside the constructor the lifecycle has not
        // started yet, so this check passes here.
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            final String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // An existing container for the key is reused so its earlier observers stay attached;
        // otherwise a new one wraps this activity's lifecycle.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        final ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        this.launcher = new ResultLauncher(registry, key, contract, 0);
    }

    /** Trata um arquivo compartilhado (SEND) ou um link webvoice:// com site e código. */
    public final void handleIntent(final Intent intent) {
        // A null intent yields a null action, which fails the SEND test and then also skips the
        // link branch.
        String action = intent != null ? intent.getAction() : null;
        if (Intrinsics.areEqual(action, "android.intent.action.SEND")) {
            Uri uri;
            // From Android 13 the stream URI is read through a typed helper. Older releases use
            // the untyped getParcelableExtra and drop any value that is not a Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                uri = (Uri) IntentExtras.streamUri(intent);
            }
            else {
                final Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                uri = (parcelableExtra instanceof Uri) ? ((Uri)parcelableExtra) : null;
            }
            // A SEND with no stream, or with a non-Uri extra, is ignored.
            if (uri != null) {
                // Trata o arquivo recebido em outra thread.
                new Thread(new IndexedRunnable(24, this, uri)).start();
            }
        }
        else if (intent != null) {
            final Uri data = intent.getData();
            if (data != null && Intrinsics.areEqual(data.getScheme(), "webvoice")) {
            	String code= data.getQueryParameter("code");
	            String site= data.getQueryParameter("site");
	            final DeepLink option = new DeepLink(site,code);
	            // Each link replaces the previous value, so observers only see the latest link.
	            this.deepLinkState.setValue(option);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Two separate detectors are created, one per bar. Both are evaluated against the decor
        // view's resources to produce the dark flags passed to setUp.
        final DarkModeDetector detectDarkMode = new DarkModeDetector(0);
        final BarStyle statusBarStyle = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode);
        final DarkModeDetector detectDarkModeDark = new DarkModeDetector(0);
        // The status bar stays transparent in either theme, while the navigation bar gets the
        // default light or dark scrim.
        final BarStyle navigationBarStyle = new BarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, detectDarkModeDark);

        View view = this.getWindow().getDecorView();
    	boolean statusBarIsDark = (Boolean) detectDarkMode.detect(view.getResources());
    	boolean navigationBarIsDark = (Boolean) detectDarkModeDark.detect(view.getResources());
        final EdgeToEdgeBase adaptiveInstance = EdgeToEdgeDefaults.impl;
        EdgeToEdgeBase edgeToEdgeImpl = adaptiveInstance;
    	// The implementation is chosen by API level once per process and cached in the static
    	// EdgeToEdgeDefaults.impl, which later calls reuse. For example, API 30 gets
    	// EdgeToEdgeApi30, and anything below API 28 gets the base class.
    	if (adaptiveInstance == null) {
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			    edgeToEdgeImpl= new EdgeToEdgeApi35();
		    } else {
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				    edgeToEdgeImpl = new EdgeToEdgeApi30();
			    } else {
				    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					    edgeToEdgeImpl = new EdgeToEdgeApi29();
				    } else {
					    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						    edgeToEdgeImpl = new EdgeToEdgeApi28();
					    } else {
						    edgeToEdgeImpl = new EdgeToEdgeBase();
					    }
				    }
			    }
		    }
		    EdgeToEdgeDefaults.impl = edgeToEdgeImpl;
    	}
	    Window window = this.getWindow();
    	edgeToEdgeImpl.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        edgeToEdgeImpl.adjustCutoutMode(window);

        // Edge-to-edge is configured before the base class's onCreate runs and before any content
        // is set.
        super.onCreate(savedInstanceState);

        // Trata o intent que abriu a activity.
        this.handleIntent(this.getIntent());
        final ScreenContent screenContent = new ScreenContent(this, 0);
        final ComposableBody composable = new ComposableBody(952581032, true, screenContent);
        ViewGroup.LayoutParams params = ContentLayout.params;
        View contentRoot = this.getWindow().getDecorView().findViewById(android.R.id.content);
        View contentView = ((ViewGroup)contentRoot).getChildAt(0);
	    ComposeHostView existing = null;
	    // If content was already set, the first child under android.R.id.content is a
	    // ComposeHostView. In that case only the composable is replaced and the view is kept.
	    if (contentView instanceof ComposeHostView) {
		    existing = (ComposeHostView) contentView;
	    }

        if (existing != null) { // Reaproveita a view existente ou cria uma nova
            existing.setParentCompositionContext(null);
            existing.setContent(composable);
        } else {
            final ComposeHostView content = new ComposeHostView(this);
            content.setParentCompositionContext(null);
            content.setContent(composable);
            final View decorView = this.getWindow().getDecorView();
            // Compose finds its lifecycle, ViewModel store and saved-state owners through these
            // view-tree tags. Each tag is set to this activity only when no owner is found, so
            // existing owners are kept.
            if (UiHelpers.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelOwners.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView((View)content, params);
        }
    }

    /** Trata intents recebidos com a activity já aberta. */
    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
    	// The cast requires the manifest to name App as the application class; otherwise it throws
    	// ClassCastException.
    	Object /* App */ app = this.getApplication();
    	UpdateManager updater = ((App)app).getUpdater();
        app = this.getApplication();
        final String savedRepoUser = ((App)app).getSettings().updateSource();
        final UpdateState currentState= (UpdateState) updater.state.getValue();

        // Both conditions are required: the current state must still be waiting for install
        // permission, and the package manager must now report that this app may request installs.
        if (currentState instanceof UpdatePermissionRequired && updater.app.getPackageManager().canRequestPackageInstalls()) {
            // Ao voltar com a atualização pronta e a permissão de instalar
            // concedida, segue de onde estava.
            BuildersKt.launch(updater.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(updater, (UpdatePermissionRequired) currentState, null, 29));
        }

        // Verifica atualizações a cada retorno ao app.
        updater.checkForUpdate(savedRepoUser);
    }

}
