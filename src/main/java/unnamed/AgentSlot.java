/*
 * Pairs an AgentRecord with an int sequence number; both fields are final and are set only in the
 * constructor.
 */
package unnamed;

public final class AgentSlot {
    public final AgentRecord agent;
    public final int sequenceNumber;

    public AgentSlot(AgentRecord agent, int sequenceNumber) {
        this.agent = agent;
        this.sequenceNumber = sequenceNumber;
    }
}
