/*
 * Answers isEnabled on every call, with no caching, by casting the owner's evaluator to
 * ConditionEvaluator and asking it to evaluate the owner itself.
 */
package unnamed;

public final class CheckAdapter implements Condition, EnabledCheck {
    public final ConditionSource owner;

    public CheckAdapter(ConditionSource owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isEnabled() {
        return ((ConditionEvaluator) this.owner.evaluator).evaluate(this.owner);
    }
}
