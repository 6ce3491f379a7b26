/*
 * Builds an AgentInfo from AgentDetails by copying the id, avatar path and avatar drawable
 * resource, and by cutting the agent name down to its first character.
 */
package unnamed;

import com.zendesk.util.StringUtils;

import zendesk.classic.messaging.AgentDetails;

public final class AgentDetailsMapper {

    public static AgentInfo fromAgentDetails(AgentDetails agentDetails) {
        // A name that fails hasLength gives an empty initial, so substring(0, 1) only sees a name
        // with at least one character; "Sam" gives "S".
        String agentInitial =
                StringUtils.hasLength(agentDetails.getAgentName()) ? agentDetails.getAgentName().substring(0, 1) : "";
        return new AgentInfo(
                agentDetails.getAgentId(),
                agentInitial,
                agentDetails.getAvatarPath(),
                agentDetails.getAvatarDrawableRes());
    }
}
