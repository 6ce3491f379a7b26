/*
 * Styles a message cell from a query item's status and type: its background, its click handling
 * and its failure text. The background and failure-text methods check failure first through
 * isFailed, which counts both FAILED and FAILED_NO_RETRY, and then branch on whether the item is
 * an attachment. Click handling branches on the item type and its exact status. The static fields
 * copy resource ids so that all methods share them.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendesk.logger.Logger;

import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.R;
import zendesk.commonui.UiUtils;

/**
 * Utility class containing shared logic used to populate a message cell.
 */
public abstract class MessageCellUtils {
    public static final int drawableErrored = R.drawable.zui_background_cell_errored;
    public static final int drawableFile = R.drawable.zui_background_cell_file;
    public static final int drawableEndUserCell = R.drawable.zui_background_end_user_cell;
    public static final int stringTapRetry = R.string.zui_label_tap_retry;
    public static final int stringFileExceedsMaxSize = R.string.zui_message_log_message_file_exceeds_max_size;
    public static final int stringAttachmentsNotSupported = R.string.zui_message_log_message_attachments_not_supported;
    public static final int stringAttachmentTypeNotSupported = R.string.zui_message_log_message_attachment_type_not_supported;
    public static final int stringSendingFailed = R.string.zui_message_log_attachment_sending_failed;
    public static final int colorErrorBackground = R.color.zui_error_background_color;
    public static final int colorWhite60 = R.color.zui_color_white_60;

    public static boolean isFailed(QueryItem item) {
        return item.status == MessagingItem.Query.Status.FAILED || item.status == MessagingItem.Query.Status.FAILED_NO_RETRY;
    }

    /**
     * Failure takes priority over type, so a failed attachment gets the errored background and not
     * the file one. Other items get the end-user drawable tinted with the theme's colorPrimary,
     * falling back to the library's primary color. SRC_ATOP keeps the drawable's alpha but
     * replaces its colors. If the drawable cannot be loaded, a warning is logged and the cell
     * keeps its current background.
     */
    public static void setCellBackground(View cell, QueryItem item) {
        if (isFailed(item)) {
            cell.setBackgroundResource(drawableErrored);
        } else if (item instanceof AttachmentMessageItem) {
            cell.setBackgroundResource(drawableFile);
        } else {
            //use primary color
            Drawable drawableBackground = ContextCompat.getDrawable(cell.getContext(),
                    drawableEndUserCell);
            if (drawableBackground != null) {
                int color = UiUtils.themeAttributeToColor(R.attr.colorPrimary,
                        cell.getContext(), R.color.zui_color_primary);
                drawableBackground.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                cell.setBackground(drawableBackground);
            } else {
                Logger.w("UtilsEndUserCellView", "Failed to set background, resource " +
                        "R.drawable.zui_background_end_user_cell could not be found");
            }
        }
    }

    /**
     * Message items get a listener only when they have failed, and any other status leaves the
     * current listener in place. For attachments, a pending item or a no-retry failure clears the
     * listener. A retryable failure and a delivered item each get an AttachmentClickListener with
     * a different int argument. Items of other types are not touched.
     */
    public static void setCellClickListener(View cell, QueryItem item) {
        if (item instanceof MessageQueryItem) {
            if (((MessageQueryItem) item).status == MessagingItem.Query.Status.FAILED ||
                    ((QueryItem) item).status == MessagingItem.Query.Status.FAILED_NO_RETRY) {
                cell.setOnClickListener(new ClickDispatcher(item, 12));
            }
        } else if (item instanceof AttachmentMessageItem) {
            switch (((AttachmentMessageItem) item).status) {
                case PENDING:
                    //disable click listeners
                    cell.setOnClickListener(null);
                    break;
                case FAILED_NO_RETRY:
                    //disable click listeners
                    cell.setOnClickListener(null);
                    break;
                case FAILED:
                    cell.setOnClickListener(new AttachmentClickListener((AttachmentMessageItem) item, 0));
                    break;
                case DELIVERED:
                    cell.setOnClickListener(new AttachmentClickListener((AttachmentMessageItem) item, 1));
                    break;
            }
        }
    }

    /**
     * The text is hidden for items that have not failed. A retryable attachment failure, and any
     * failed item that is not an attachment, shows the tap-to-retry text. A no-retry attachment
     * failure starts from the generic sending-failed text and swaps in a reason-specific text when
     * failureReason is set. A size failure without settings, or an unlisted reason, keeps the
     * generic text.
     */
    public static void setFailureText(QueryItem item, TextView textFailure, Context context) {
        if (!isFailed(item)) {
            textFailure.setVisibility(View.GONE);
        } else {
            textFailure.setVisibility(View.VISIBLE);
            if (item instanceof AttachmentMessageItem) {
                AttachmentMessageItem attachmentItem = (AttachmentMessageItem) item;
                String message;
                if (attachmentItem.status == MessagingItem.Query.Status.FAILED) {
                    message = context.getString(stringTapRetry);
                } else {
                    message = context.getString(stringSendingFailed);
                    if (attachmentItem.failureReason != null) {
                        switch (attachmentItem.failureReason) {
                            case FILE_SENDING_DISABLED:
                                message = context.getString(stringAttachmentsNotSupported);
                                break;
                            case FILE_SIZE_TOO_LARGE:
                                AttachmentSettings settings = attachmentItem.attachmentSettings;
                                if (settings != null) {
                                    // The limit is scaled by 1000000/1048576 before formatting, so
                                    // 20971520 gives 20971520 × 1000000 / 1048576 = 20000000. The
                                    // multiplication comes first because 1000000L / 1048576 alone
                                    // would truncate to 0 in integer division.
                                    int bytesPerMegaByte = 1024 * 1024;
                                    long maxAttachmentSize = settings.getMaxFileSize() * 1000000L / bytesPerMegaByte;
                                    String maxSize = Formatter.formatFileSize(context, maxAttachmentSize);
                                    message = context.getString(stringFileExceedsMaxSize, maxSize);
                                }
                                break;
                            case UNSUPPORTED_FILE_TYPE:
                                message = context.getString(stringAttachmentTypeNotSupported);
                                break;
                        }
                    }
                }
                textFailure.setText(message);
            } else {
                textFailure.setText(context.getString(stringTapRetry));
            }
        }
    }
}
