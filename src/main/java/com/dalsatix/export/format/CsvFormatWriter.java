package com.dalsatix.export.format;

import androidx.core.util.Consumer;

import com.dalsatix.util.FileType;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every row must have as many fields as the content type has headers; CsvContentWriter throws on
 * any other count.
 */
public class CsvFormatWriter implements GeodataFormatWriter {

    public static final NumberFormat measurementFormat;
    public static final NumberFormat coordinateFormat;
    public static final NumberFormat altitudeFormat;
    public static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    public final CsvContentType contentType;

    /** Define the shape of the file. Track data and waypoint data are notably different. */
    public enum CsvContentType {
        /**
         * The column order fixes the token order that every writeLine call for this type must
         * follow.
         */
        WAYPOINT_DATA("TYPE", "NAME", "TIME", "LAT", "LON", "ICON"),
        TRACK_DATA(
                "TYPE",
                "TIME",
                "LAT",
                "LON",
                "ALT",
                "BEARING",
                "ACCURACY",
                "SPEED",
                "NAME",
                "DESCRIPTION",
                "SEGMENT");

        public final String[] headers;

        /**
         * The varargs array is kept as given and shared by all writers of this content type.
         */
        CsvContentType(String... headers) {
            this.headers = headers;
        }
    }

    static {
        measurementFormat = NumberFormat.getInstance(Locale.US);
        measurementFormat.setGroupingUsed(false);
        // At most four fraction digits, e.g. 12.34567 becomes 12.3457.
        measurementFormat.setMaximumFractionDigits(4);

        coordinateFormat = NumberFormat.getInstance(Locale.US);
        // Six fraction digits and at most three integer digits, which covers longitudes up to 180.
        // Grouping is off so no separator splits the value, e.g. 37.12345678 becomes 37.123457.
        coordinateFormat.setMaximumFractionDigits(6);
        coordinateFormat.setMaximumIntegerDigits(3);
        coordinateFormat.setGroupingUsed(false);

        altitudeFormat = NumberFormat.getInstance(Locale.US);
        // One decimal and no grouping, e.g. 1234.56 becomes 1234.6 rather than 1,234.6.
        altitudeFormat.setMaximumFractionDigits(1);
        altitudeFormat.setGroupingUsed(false);

        // The pattern ends in a literal 'Z', so the formatter must run in UTC for that suffix to
        // hold.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public CsvFormatWriter(CsvContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getFileExtension() {
        return FileType.CSV.getExtension();
    }

    @Override
    public String getMimeType() {
        return FileType.CSV.getMimeType();
    }

    /**
     * Translate the consumer output into csv format and write it directly to the stream. The first
     * line holds the column headers of the content type; every non-null field is quoted.
     *
     * @param outputStream output stream with the file content
     * @param contentWriter passed a CSV content writer.
     * @return this format writer
     */
    @Override
    public GeodataFormatWriter writeFile(OutputStream outputStream, Consumer<ContentWriter> contentWriter) {
        PrintWriter printWriter = new PrintWriter(outputStream);
        CsvContentWriter csvWriter = new CsvContentWriter(this, printWriter);

        // Write the first line of the file - which is the header naming each column
        csvWriter.writeLine(contentType.headers);

        // Write content of the file
        contentWriter.accept(csvWriter);

        // Only flushes; the caller owns the stream and closes it.
        printWriter.flush();
        return this;
    }
}
