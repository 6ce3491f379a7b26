/*
 * Query item that adds an attachment, a failure reason and attachment settings to the base item's
 * id, header and status. equals and hashCode extend the base versions with these three fields, so
 * two items match only when the base fields and all three added fields match.
 */
package unnamed;

import zendesk.classic.messaging.Attachment;
import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingItem;

public class AttachmentMessageItem extends QueryItem {

    public final Attachment attachment;
    /**
     * MessageCellUtils reads this only for failed items whose status is not FAILED, to choose
     * their failure text. A null value keeps the generic sending-failed text.
     */
    public final MessagingItem.FileQuery.FailureReason failureReason;
    public final AttachmentSettings attachmentSettings;

    public AttachmentMessageItem(String id, EventHeader frameInfoEventHeader,
                                 MessagingItem.Query.Status status,
                                 DetailedStatus detailedStatus,
                                 Attachment attachment,
                                 MessagingItem.FileQuery.FailureReason failureReason,
                                 AttachmentSettings attachmentSettings) {
        super(id, frameInfoEventHeader, status, detailedStatus);
        this.attachment = attachment;
        this.failureReason = failureReason;
        this.attachmentSettings = attachmentSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is compared with getClass rather than instanceof, so an instance of a subclass
        // never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AttachmentMessageItem that = (AttachmentMessageItem) o;

        if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null)
            return false;
        if (failureReason != that.failureReason) return false;
        return attachmentSettings != null ? attachmentSettings.equals(that.attachmentSettings) : that.attachmentSettings == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in with multiplier 31 and a null field adds 0, which matches the
        // null handling in equals.
        result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
        result = 31 * result + (failureReason != null ? failureReason.hashCode() : 0);
        result = 31 * result + (attachmentSettings != null ? attachmentSettings.hashCode() : 0);
        return result;
    }
}
