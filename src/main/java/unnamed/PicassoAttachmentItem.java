/*
 * Attachment message item that also holds a Picasso instance and includes it in equality and
 * hashing, on top of the superclass fields.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import zendesk.classic.messaging.Attachment;
import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingItem;

public final class PicassoAttachmentItem extends AttachmentMessageItem {
    public final Picasso picasso;

    public PicassoAttachmentItem(String id, ItemCallback itemCallback, MessagingItem.Query.Status status, RetryMessageClickListener retryMessageClickListener, Attachment attachment, MessagingItem.FileQuery.FailureReason failureReason, AttachmentSettings attachmentSettings, Picasso picasso)
    {
        super(id, itemCallback, status, retryMessageClickListener, attachment, failureReason, attachmentSettings);
        this.picasso = picasso;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass or a plain parent item never equals this
        // one, even with identical fields. The superclass fields are compared before the Picasso
        // reference.
        if (obj == null || PicassoAttachmentItem.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        PicassoAttachmentItem picassoAttachmentItem = (PicassoAttachmentItem) obj;
        Picasso picasso = this.picasso;
        // Two null Picasso references count as equal.
        if (picasso != null) {
            equals = picasso.equals(picassoAttachmentItem.picasso);
        }
        else {
            equals = picassoAttachmentItem.picasso == null;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme, with a null Picasso adding 0, which stays
        // consistent with equals.
        int hashCode = super.hashCode() * 31;
        Picasso picasso = this.picasso;
        return hashCode + (picasso != null ? picasso.hashCode() : 0);
    }
}
