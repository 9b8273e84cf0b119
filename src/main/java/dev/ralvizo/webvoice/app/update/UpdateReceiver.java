/*
 * Receives two broadcasts and drives the update flow from them. An install-status broadcast
 * carrying PackageInstaller extras is mapped onto the UpdateManager state: installed, aborted,
 * failed with a message, or opening the system confirmation screen. MY_PACKAGE_REPLACED reads the
 * version stored in the "webvoice-update" preferences under "pending" and, if notifications are
 * allowed, posts an "updates" notice that reopens MainActivity. Both branches use that "pending"
 * key, and the status branch clears it for outcomes that cannot lead to a replaced package.
 */
package dev.ralvizo.webvoice.app.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;

import dev.ralvizo.webvoice.R;
import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.IntentExtras;
import unnamed.NotificationBuilder;
import unnamed.Notifier;
import unnamed.Permissions;
import unnamed.UpdateRequest;
import unnamed.Results;
import unnamed.StateFlowRef;
import unnamed.UpdateAborted;
import unnamed.UpdateFailed;
import unnamed.UpdateInstalled;
import unnamed.UpdateManager;

public final class UpdateReceiver extends BroadcastReceiver {
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (action != null) {
            // The switch compares action.hashCode() with each case label and then confirms with
            // equals, so an unrelated action with a colliding hash only reaches break.
            switch (action.hashCode()) {
                case -438064947:
                {
                	if (action.equals("dev.ralvizo.webvoice.app.UPDATE_STATUS")) {
                        // Defaults to STATUS_FAILURE, so a missing extra is reported through the
                        // generic failure message.
                        final int status = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
	                    String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                        Intent confirmIntent = null;
                        // Android 13 and later read the confirmation intent through a typed
                        // helper. Older releases use the untyped getter and keep the value only if
                        // it is an Intent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            confirmIntent = (Intent) IntentExtras.innerIntent(intent);
                        }
                        else {
                            final Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.INTENT");
                            confirmIntent = (parcelableExtra instanceof Intent) ? ((Intent)parcelableExtra) : null;
                        }
                        // The "pending" marker is kept on success so MY_PACKAGE_REPLACED can
                        // read the version. It is also kept on pending user action, because
                        // the install may still finish.
                        if (status != PackageInstaller.STATUS_PENDING_USER_ACTION && status != PackageInstaller.STATUS_SUCCESS) {
                            // Clearing the key here means a later MY_PACKAGE_REPLACED finds no
                            // version and posts no notice for a failed or aborted attempt.
                            context.getSharedPreferences("webvoice-update", Context.MODE_PRIVATE).edit().remove("pending").apply();
                        }
                        final UpdateManager updateManager = ((App) context.getApplicationContext()).getUpdater();
                        final StateFlowRef state = updateManager.state;
                        final UpdateRequest released = updateManager.currentUpdate();
                        // With no current update there is no request to attach a state to, so the
                        // status is dropped. The preference cleanup above has already run by this
                        // point.
                        if (released != null) {
                        	switch (status) {
		                        case PackageInstaller.STATUS_SUCCESS:
			                        state.update(null, UpdateInstalled.INSTANCE);
			                        break;

		                        case PackageInstaller.STATUS_PENDING_USER_ACTION:

			                        // Pending user action is the only status here that opens UI.
			                        // Without the confirmation intent there is nothing to show, so
			                        // it is reported as a failure.
			                        if (confirmIntent == null) {
				                        final UpdateFailed failed = new UpdateFailed(released, "O Android não abriu a confirmação da instalação.");
				                        state.update(null, failed);

			                        } else {
			                        	// Abre a tela de confirmação do Android; quem
			                        	// confirma é o usuário.
				                        Object o;
				                        // The launch is wrapped Result-style: o holds Unit on
				                        // success or a failure wrapping the throwable.
				                        // exceptionOrNull then turns the failure case into the
				                        // same UpdateFailed used for a missing intent.
				                        try {
					                        // A new task is needed because this starts from the
					                        // application context, not from an activity.
					                        updateManager.app.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					                        o = Unit.INSTANCE;
				                        } catch (Throwable t) {
					                        o = ResultKt.createFailure(t);
				                        }
				                        if (Results.exceptionOrNull(o) != null) {
					                        final UpdateFailed failed = new UpdateFailed(released, "O Android não abriu a confirmação da instalação.");
					                        state.update(null, failed);
				                        }
			                        }
			                        break;
		                        // An aborted install is reported as aborted, not as a failure.
		                        case PackageInstaller.STATUS_FAILURE_ABORTED:

			                        final UpdateAborted conflict = new UpdateAborted(released);
			                        state.update(null, conflict);
			                        break;

		                        // A conflict and an incompatible APK both get the signing-key
		                        // message.
		                        case PackageInstaller.STATUS_FAILURE_CONFLICT:
		                        case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:

			                        String msg = "O Android recusou a atualização: o APK do site foi assinado com outra chave. Desinstale o app e instale de novo pelo site.";
			                        final UpdateFailed wrongKey = new UpdateFailed(released, msg);
			                        state.update(null, wrongKey);
			                        break;

		                        case PackageInstaller.STATUS_FAILURE_STORAGE:

			                        msg = "Sem espaço no aparelho para instalar a atualização.";
			                        final UpdateFailed noStorage = new UpdateFailed(released, msg);
			                        state.update(null, noStorage);
			                        break;

		                        default:
		                        {
			                        // The message uses the system's status text when present. A
			                        // status message "x" gives "A instalação falhou: x", and null
			                        // gives "A instalação falhou.".
			                        msg = "A instalação falhou";
			                        final StringBuilder sb = new StringBuilder();
			                        sb.append(msg);
			                        sb.append((statusMessage != null) ? (": ".concat(statusMessage)) : ".");

			                        final UpdateFailed failed = new UpdateFailed(released, sb.toString());
			                        state.update(null, failed);

		                        }
	                        }
                        }
                	}
                	break;
                }
                case 1737074039:
                {
                	if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                        final SharedPreferences prefs = context.getSharedPreferences("webvoice-update", Context.MODE_PRIVATE);
                        // Without a stored version nothing is shown. The key is removed before
                        // posting, so the notice appears at most once per stored version.
                        final String version = prefs.getString("pending", null);
                        if (version != null) {
                            prefs.edit().remove("pending").apply();
                            // Below Android 13, notifications need no runtime permission. From 13
                            // on, the notice is skipped unless POST_NOTIFICATIONS has been
                            // granted.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || Permissions.check(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                                // NEW_TASK is needed because the activity is started from a
                                // receiver context, not from an activity.
                                final Intent openApp = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // FLAG_IMMUTABLE keeps the wrapped intent from being changed by
                                // whoever fires it. UPDATE_CURRENT refreshes an existing
                                // PendingIntent with request code 0 instead of creating another.
                                final PendingIntent open = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                // The notice is posted on the "updates" channel that App creates.
                                // For a stored version v, the title ends in "versão v".
                                final NotificationBuilder text = new NotificationBuilder(context, "updates");
                                text.notification.icon = R.drawable.ic_mic;
                                final CharSequence title = NotificationBuilder.limitText("WebVoice atualizado para a versão ".concat(version));
                                text.contentTitle = title;
                                final CharSequence body = NotificationBuilder.limitText("Toque para abrir e voltar ao chat de voz.");
                                text.contentText = body;
                                text.contentIntent = open;
                                // Tapping the notice dismisses it.
                                text.setFlag(Notification.FLAG_AUTO_CANCEL);
                                final Notification notify = text.build();
                                // Any failure while posting is swallowed, so a notification
                                // problem cannot crash the receiver after the pending marker has
                                // already been cleared.
                                try {
                                    new Notifier(context).notify(notify);
                                } catch (Throwable t) {}
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}
