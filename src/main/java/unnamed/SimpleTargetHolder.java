/*
 * TargetHolder that keeps one Target in a final field.
 */
package unnamed;

public final class SimpleTargetHolder implements TargetHolder {

    public final Target target;

    public SimpleTargetHolder(Target target) {
        super();
        this.target = target;
    }

}
