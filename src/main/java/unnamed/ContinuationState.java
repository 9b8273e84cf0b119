/*
 * Keeps the context, the latest result and the label of a suspended call. invokeSuspend records
 * the result, sets the sign bit of label and re-enters SuspendCalls.resume with this frame.
 */
package unnamed;

public final class ContinuationState extends SuspendFrame {
    public TaskContext context;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.resume(null, this);
    }

    public ContinuationState(ResumeTarget completion) {
        super(completion);
    }
}
