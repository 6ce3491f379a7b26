// Stand-in for the Zendesk Support SDK (not served here): keeps the files it is given and answers with a token naming each.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UploadProvider {
    private final Map<String, File> uploads = new LinkedHashMap<>();
    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        String token = (uploads.size() + 1) + "-" + fileName;
        uploads.put(token, file);
        if (callback != null) callback.onSuccess(new UploadResponse(token));
    }
}
