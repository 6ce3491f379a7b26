// Stand-in for the Zendesk Support SDK (not served here): keeps the tickets it is given (no desk is reached) and answers with each one as created.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.util.ArrayList;
import java.util.List;

public class RequestProvider {
    private final List<Request> created = new ArrayList<>();
    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Request r = new Request(Integer.toString(created.size() + 1), request.getSubject(), request.getDescription());
        created.add(r);
        if (callback != null) callback.onSuccess(r);
    }
    public List<Request> getCreatedRequests() { return new ArrayList<>(created); }
}
