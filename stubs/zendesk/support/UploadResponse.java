// Stand-in for the Zendesk Support SDK (not served here): the token an uploaded attachment is referred to by.
package zendesk.support;

public class UploadResponse {
    private final String token;
    public UploadResponse(String token) { this.token = token; }
    public String getToken() { return token; }
}
