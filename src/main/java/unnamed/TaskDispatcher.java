/*
 * Bundles unrelated two-argument callbacks chosen by kind. They cover ordering node entries,
 * turning JSON responses into voice-ticket or session-login results, resolving a scroll offset,
 * and folding or collecting context elements. Any other kind emits to a global sink. A
 * JSONException escapes unchecked through sneakyThrow.
 */
package unnamed;

import android.os.Trace;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind chooses which two-argument operation invoke performs.
 */
public final class TaskDispatcher implements Function2 {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                NodeEntry entry = (NodeEntry) obj;
                PropertyKey key = NodeProperties.ORDER;
                Object fallback = 0.0f;
                // A missing ORDER on either side counts as 0.0f. For example, an entry with no
                // order against one with 2.5 gives Float.compare(0.0, 2.5) = -1, so the entry
                // without an order sorts first.
                Object value = entry.config.values.get(key);
                if (value == null) {
                    value = fallback;
                }
                float floatValue = ((Number) value).floatValue();
                Object otherValue = ((NodeEntry) obj2).config.values.get(key);
                if (otherValue != null) {
                    fallback = otherValue;
                }
                return Integer.valueOf(Float.compare(floatValue, ((Number) fallback).floatValue()));
            
            case 1:
                try {
                    // getString throws a JSONException when ticket or wsUrl is absent. optString
                    // gives an empty string for a missing uuid or name, and optBoolean gives false
                    // for a missing bedrock.
                    return new HttpSuccessResult(new VoiceTicket((String) Objects.requireNonNull(((JSONObject) obj2).getString("ticket")), (String) Objects.requireNonNull(((JSONObject) obj2).getString("wsUrl")), (String) Objects.requireNonNull(((JSONObject) obj2).optString("uuid")), (String) Objects.requireNonNull(((JSONObject) obj2).optString("name")), ((JSONObject) obj2).optBoolean("bedrock")));
                } catch (JSONException e) {
                    // The checked JSONException leaves invoke unwrapped, even though invoke
                    // declares no throws clause.
                    throw sneakyThrow(e);
                }
            case 2:
                Iterator it = ((ApiResponse) obj).cookies.values().iterator();
                String sessionCookie = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    // The first cookie value that starts with wv_session= wins; the match is
                    // case-sensitive.
                    if (StringsKt.startsWith((String) next, "wv_session=", false)) {
                        sessionCookie = (String) next;
                        break;
                    }
                }
                String str = sessionCookie;
                if (str == null) {
                    // When no session cookie is found, an error result with status 500 and the
                    // site's message is returned.
                    return new HttpErrorResult("O site não devolveu a sessão.", 500);
                }
                // Everything from the first semicolon on is dropped, and the token is the text
                // after the first equals sign. For example, "wv_session=abc; Path=/" becomes
                // "wv_session=abc" and then "abc".
                int separator = StringsKt.indexOf(str, ';', 0, false);
                if (separator != -1) {
                    str = str.substring(0, separator);
                }
                return new HttpSuccessResult(new SessionLogin(StringsKt.substringAfter(str, '=', str), (String) Objects.requireNonNull(((JSONObject) obj2).optString("name"))));
            case 3:
                LayoutScope scope = (LayoutScope) obj;
                ScrollerState scroller = (ScrollerState) obj2;
                // The offset comes from the scroller's current position and whether its axis is
                // vertical.
                return OffsetMath.resolve(scroller.position.current(), ((Axis) scroller.axis.getValue()) == Axis.Vertical);
            case 4:
                // A part that is not a ContextElement leaves the accumulator as it is.
                if (!(((ContextPart) obj2) instanceof ContextElement)) {
                    return obj;
                }
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
                // An accumulator that is not an Integer counts as 1, so the first element turns it
                // into 2. A count of 0 is replaced by the part itself.
                int count = num != null ? num.intValue() : 1;
                if (count == 0) {
                    return obj2;
                }
                return Integer.valueOf(count + 1);
            case 5:
                ContextElement element = (ContextElement) obj;
                // Returns the part when it is a ContextElement, otherwise null.
                return ((ContextPart) obj2) instanceof ContextElement ? (ContextElement) obj2 : num;
            case 6:
                ContextState state = (ContextState) obj;
                ContextPart part = (ContextPart) obj2;
                if (part instanceof ContextElement) {
                    ContextElement contextElement = (ContextElement) part;
                    ContextRoot root = state.context;
                    Trace.beginSection(null);
                    // Stores unit and the element at the same index, count, then advances count;
                    // both arrays must have room at that index.
                    state.values[state.count] = unit;
                    ContextElement[] elements = state.elements;
                    int index = state.count;
                    state.count = index + 1;
                    elements[index] = contextElement;
                }
                return state;
            default:
                // The first argument is emitted to GlobalSink.MAIN and the second is ignored.
                GlobalSink.MAIN.emit(obj);
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast lets any
        // Throwable through unchecked. The RuntimeException return type exists only so callers can
        // write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
