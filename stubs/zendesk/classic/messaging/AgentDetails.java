// Stand-in for the Zendesk classic messaging SDK (not served here): who answers in the chat: id, name and avatar.
package zendesk.classic.messaging;

public class AgentDetails {
    private final String agentId, agentName, avatarPath;
    private final Integer avatarDrawableRes;
    public AgentDetails(String agentId, String agentName, String avatarPath, Integer avatarDrawableRes) {
        this.agentId = agentId; this.agentName = agentName; this.avatarPath = avatarPath; this.avatarDrawableRes = avatarDrawableRes;
    }
    public String getAgentId() { return agentId; }
    public String getAgentName() { return agentName; }
    public String getAvatarPath() { return avatarPath; }
    public Integer getAvatarDrawableRes() { return avatarDrawableRes; }
}
