package app.net;

import android.database.Cursor;
import android.util.SparseIntArray;

import androidx.room.O_2;
import androidx.room.RoomDatabase;

import app.dispatch.Concat;
import app.dispatch.PeerSettings;

import bytes.Buffer;
import bytes.ByteSeq;

import cache.SimpleCache;

import com.google.common.base.Preconditions;

import format.AdCellHolder;
import format.AdFragmentState;
import format.Adapters;
import format.CharLiteral;
import format.Composite;
import format.DateFormatter;
import format.DateParser;
import format.ExactNumber;
import format.FixedNumber;
import format.FractionField;
import format.MatchingParser;
import format.StringLiteral;
import format.TextField;
import format.UnpaddedNumber;

import http.HeaderList;

import ids.PointerIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import model.PointerState;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.joda.time.DateTimeFieldType;

import protocol.ErrorCode;

import rest.AdBinding;
import rest.FatalErrors;
import rest.ResultCallback;
import rest.ScrollBaseBinding;

import rpc.RecomposerState;

import sync.Lock;

import transport.ClientTransport;
import transport.SettingId;

/**
 * The two untyped slots mean different things depending on which constructor built the object, and
 * each method casts them to the types it needs. Calling a method meant for another setup fails
 * with ClassCastException.
 */
public final class NetworkTaskHandler implements Callback {

    public Object primary;
    public Object secondary;

    public NetworkTaskHandler() {
    }

    /**
     * Logging methods need variant 6, formatter building needs variant 10, and clear2 needs the
     * default SparseIntArray pair. Any other variant number also falls to the default.
     */
    public NetworkTaskHandler(int variant) {
        super();
        switch (variant) {
            case 6:
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(ClientTransport.class.getName());
                // The log methods read the level from secondary and the logger from primary, so
                // this order must match them.
                this.secondary = (Level) Preconditions.checkNotNull(level, "level");
                this.primary = (Logger) Preconditions.checkNotNull(logger, "logger");
                break;
            case 8:
                AtomicLong openSocketCount2 = new AtomicLong();
                AtomicLong openSocketCount = new AtomicLong();
                this.primary = openSocketCount2;
                this.secondary = openSocketCount;
                break;
            case 9:
                this.primary = new Lock();
                this.secondary = new SimpleCache(16);
                break;
            case 10:
                // Secondary stays null so that getCompositePrinterParser builds the composite on
                // first use.
                this.primary = new ArrayList<>();
                break;
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
        }
    }

    /**
     * The okhttp callbacks cast primary to ResultCallback and secondary to AdBinding, so only
     * those types work here.
     */
    public NetworkTaskHandler(Cloneable cancelableCall, Object dispatcher) {
        primary = cancelableCall;
        secondary = dispatcher;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only a throwable that comes back from rethrowIfFatal is printed and dropped. Nothing
        // thrown by the listener reaches the okhttp callback thread.
        try {
            ((ResultCallback) primary).onFailed((AdBinding) secondary, e);
        } catch (Throwable t) {
            FatalErrors.rethrowIfFatal(t);
            // 吞掉异常
            t.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        ResultCallback listener = (ResultCallback) primary;
        AdBinding task = (AdBinding) secondary;
        ScrollBaseBinding response2;
        // Parsing and success delivery use separate try blocks. An exception from onSucceeded is
        // never reported through onFailed, so the listener gets exactly one of the two calls.
        try {
            // task.parseResponse(response) 可能抛异常
            response2 = task.parseResponse(response);
        } catch (Throwable e) {
            FatalErrors.rethrowIfFatal(e);
            try {
                // 调用 listener 的失败方法
                listener.onFailed(task, e);
            } catch (Throwable t2) {
                FatalErrors.rethrowIfFatal(t2);
                // 吞掉异常
                t2.printStackTrace();
            }
            // Returning here stops onSucceeded from being called without a parsed result.
            return;
        }

        try {
            listener.onSucceeded(task, response2);
        } catch (Throwable t) {
            FatalErrors.rethrowIfFatal(t);
            // 吞掉异常
            t.printStackTrace();
        }
    }

    public void logPing(int what2, long arg1) {
        if (isLoggable2()) {
            ((Logger) primary).log((Level) secondary, com.google.android.gms.measurement.internal.a_2.w(what2) + " PING: ack=false bytes=" + arg1);
        }
    }

    /**
     * A body of up to 64 bytes is returned whole. A 100-byte body gives its first 64 bytes plus
     * "...", and that cut can split a multi-byte UTF-8 character.
     */
    public static String previewBody(Buffer buffer) {
        long size = buffer.size;
        if (size <= 64L) {

            return buffer.readAll().utf8();
        }

        String utf8Body = buffer.readPrefix((int) Math.min(size, 64L)).utf8();
        return utf8Body + "...";
    }

    /**
     * Appends count U+FFFD characters; a count of zero or less appends nothing.
     */
    public static void appendUnknown(Appendable appendable, int count) throws IOException {
        while (--count >= 0) {
            appendable.append('\ufffd');
        }
    }

    /**
     * An empty s matches whenever offset is at most text.length(). Too few characters left gives
     * false instead of an index exception, but a negative offset still throws from charAt.
     */
    public static boolean regionMatches(CharSequence text, int offset, String s) {
        int length = s.length();
        if (text.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (text.charAt(offset + i) != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean regionMatchesIgnoreCase(CharSequence text, int offset, String s) {
        int length = s.length();
        if (text.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c1 = text.charAt(offset + i);
            char c2 = s.charAt(i);
            // Uppercase alone does not equate every case pair, so the lowercase forms of the
            // uppercased chars are compared as well.
            if (c1 != c2) {
                char upper1 = Character.toUpperCase(c1);
                char upper2 = Character.toUpperCase(c2);
                if (upper1 != upper2
                        && Character.toLowerCase(upper1) != Character.toLowerCase(upper2)) {
                    return false;
                }
            }
        }
        return true;
    }

    // 统计分组数：每满 size 个计一组；若再放一个就会超出，则额外计一组
    public static int chunkCount(int length, int size) {
        int position = 0;
        int count = 0;
        // For size 1 or more this returns length / size rounded down, so length 7 and size 3 give
        // 2. With size 0, every element counts and one more is added, so length 3 gives 4.
        for (int k = 0; k < length; k++) {
            if (++position == size) {
                count++;
                position = 0;
            } else if (position > size) {
                count++;
                position = 1;
            }
        }
        return position + 1 > size ? count + 1 : count;
    }

    public void logSettings(int what2, PeerSettings settings) {
        if (isLoggable2()) {
            ((Logger) primary).log((Level) secondary, com.google.android.gms.measurement.internal.a_2.w(what2) + " SETTINGS: ack=false settings=" + convertSettings(settings));
        }
    }

    /**
     * Each log method checks this first, so the message text and the settings map are only built
     * when the level is enabled.
     */
    public boolean isLoggable2() {
        return ((Logger) this.primary).isLoggable((Level) this.secondary);
    }

    /**
     * Only ids that settings reports as set are included. EnumMap keeps SettingId declaration
     * order, so log output is stable.
     */
    private static EnumMap<SettingId, Integer> convertSettings(PeerSettings settings) {
        EnumMap<SettingId, Integer> result = new EnumMap<>(SettingId.class);
        for (SettingId id : SettingId.values()) {
            if (!settings.isSet(id.id)) {
                continue;
            }

            result.put(id, settings.values[id.id]);
        }
        return result;
    }

    public void logWindowUpdate(int what2, int streamId, long windowSizeIncrement) {
        if (isLoggable2()) {
            ((Logger) primary).log((Level) secondary, com.google.android.gms.measurement.internal.a_2.w(what2) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * The length logged is the full debugData size, even when the byte preview is cut at 64.
     */
    public void logGoAway(int what2, int lastGoodStreamId, ErrorCode errorCode, ByteSeq debugData) {

        if (isLoggable2()) {
            String direction = com.google.android.gms.measurement.internal.a_2.w(what2);
            String code = String.valueOf(errorCode);
            int length = debugData.size();
            Buffer buffer = new Buffer();
            buffer.write(debugData);
            ((Logger) this.primary).log(((Level) this.secondary), direction + " GO_AWAY: lastStreamId=" + lastGoodStreamId + " errorCode=" + code + " length=" + length + " bytes=" + previewBody(buffer));
        }
    }

    public void logData(int what2, int streamId, Buffer buffer, int byteCount, boolean inFinished) {

        if (isLoggable2()) {
            ((Logger) this.primary).log(((Level) this.secondary), com.google.android.gms.measurement.internal.a_2.w(what2) + " DATA: streamId=" + streamId + " endStream=" + inFinished + " length=" + byteCount + " bytes=" + previewBody(buffer));
        }
    }

    public void logRstStream(int what2, int streamId, ErrorCode errorCode) {
        if (isLoggable2()) {
            ((Logger) this.primary).log(((Level) this.secondary), com.google.android.gms.measurement.internal.a_2.w(what2) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * A Composite with null printers cannot print, and one with null parsers cannot parse. The
     * formatter gets whichever side is usable and throws only when neither is.
     */
    public DateFormatter toFormatter() {
        AdFragmentState p = null;
        AdCellHolder p2 = null;
        Object printerParser = getCompositePrinterParser();
        if (printerParser instanceof AdFragmentState && (printerParser instanceof Composite == false || ((Composite) printerParser).printers != null)) {
            p = (AdFragmentState) printerParser;
        }
        if (printerParser instanceof AdCellHolder && (printerParser instanceof Composite == false || ((Composite) printerParser).parsers != null)) {
            p2 = (AdCellHolder) printerParser;
        }
        if (p != null || p2 != null) {
            return new DateFormatter(p, p2);
        }
        throw new UnsupportedOperationException("Both printing and parsing not supported");
    }

    /**
     * A Composite whose parsers are null is rejected just like an object that is not an
     * AdCellHolder.
     */
    public DateParser toParser() {
        Object printerParser = getCompositePrinterParser();
        if (printerParser instanceof AdCellHolder == false) {
            throw new UnsupportedOperationException("Parsing is not supported");
        }
        if (printerParser instanceof Composite == false || ((Composite) printerParser).parsers != null) {
            return DateParser.wrap((AdCellHolder) printerParser);
        }
        throw new UnsupportedOperationException("Parsing is not supported");
    }

    /**
     * Primary holds (printer, parser) pairs, two entries per append, and the result is cached in
     * secondary until the next append clears it. A single pair with the same object twice, or a
     * null parser, yields the printer. A null printer yields the parser. Anything else, including
     * an empty list, is wrapped in a Composite.
     */
    public Object getCompositePrinterParser() {
        ArrayList s = (ArrayList) this.primary;
        Object result = this.secondary;
        if (result == null) {
            if (s.size() == 2) {
                Object element = s.get(0);
                Object element2 = s.get(1);
                if (element != null) {
                    if (element == element2 || element2 == null) {
                        result = element;
                    }
                } else {
                    result = element2;
                }
            }
            if (result == null) {
                result = new Composite(s);
            }
            this.secondary = result;
        }
        return result;
    }

    /**
     * Secondary must be a ResourceHolder whose payload lists PointerState. Only the first state
     * matching by PointerIds.same counts, and an unknown id gives false.
     */
    public boolean isDown(long id) {
        List states = (List) ((ResourceHolder) this.secondary).payload;
        int size = states.size();
        PointerState found = null;
        for (int i = 0; i < size; i++) {
            PointerState state = (PointerState) states.get(i);
            if (PointerIds.same(state.id, id)) {
                found = state;
                break;
            }
        }
        if (found != null) {
            return found.down;
        }
        return false;
    }

    /**
     * Secondary must be an ArrayList here; a null method is rejected by checkNotNull.
     */
    public void addMethod(RecomposerState method) {
        ((ArrayList) this.secondary).add((RecomposerState) Preconditions.checkNotNull(method, "method"));
    }

    public void appendFormatter(DateFormatter formatter) {
        if (formatter == null) {
            throw new IllegalArgumentException("No formatter supplied");
        }
        appendPrinterAndParser(formatter.printer, formatter.parser);
    }

    /**
     * A single parser must not be null. In longer arrays every entry but the last must convert to
     * non-null, and the last may be null. An empty array fails with ArrayIndexOutOfBoundsException
     * at r[0].
     */
    public void appendParsers(DateParser[] r) {
        if (r.length == 1) {
            if (r[0] == null) {
                throw new IllegalArgumentException("No parser supplied");
            }
            this.appendPrinterAndParser(null, Adapters.toInternal(r[0]));
            return;
        } else {
            AdCellHolder[] compositeParser = new AdCellHolder[r.length];
            int i = 0;
            while (i < r.length - 1) {
                if ((compositeParser[i] = Adapters.toInternal(r[i])) == null) {
                    throw new IllegalArgumentException("Incomplete parser array");
                }
                i++;
            }

            compositeParser[i] = Adapters.toInternal(r[i]);
            appendPrinterAndParser(null, new MatchingParser(compositeParser));
            return;
        }
    }

    /**
     * The same object is stored as both printer and parser. Clearing secondary drops the cached
     * composite.
     */
    public void appendObject(Object obj) {
        this.secondary = null;
        ArrayList s = (ArrayList) this.primary;
        s.add(obj);
        s.add(obj);
    }

    /**
     * Either side may be null; the cached composite is dropped so the next build sees this pair.
     */
    public void appendPrinterAndParser(AdFragmentState p, AdCellHolder p2) {
        this.secondary = null;
        ArrayList s = (ArrayList) this.primary;
        s.add(p);
        s.add(p2);
    }

    /**
     * A maxDigits below minDigits is raised to it, so (3, 1) becomes (3, 3). minDigits of 0 or 1
     * gives an unpadded number, and larger values give a FixedNumber padded to minDigits. Only the
     * boolean differs from appendSignedValue.
     */
    public void appendFraction(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (fieldType == null) {
            throw new IllegalArgumentException("Field type must not be null");
        }

        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            appendObject(new UnpaddedNumber(fieldType, maxDigits, false));
        } else {
            appendObject(new FixedNumber(fieldType, maxDigits, false, minDigits));
        }
    }

    /**
     * ExactNumber gets size as both its maximum and minimum width; zero or negative sizes throw.
     */
    public void appendDigits(DateTimeFieldType fieldType, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException(Concat.prefixed(size, "Illegal number of digits: "));
        }

        appendObject(new ExactNumber(fieldType, size, false, size));
    }

    /**
     * Same digit-range rules as appendFraction, but fieldType is not checked for null here.
     */
    public void appendFractionRange(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        appendObject(new FractionField(fieldType, minDigits, maxDigits));
    }

    public void appendLiteral(char c) {
        appendObject(new CharLiteral(c));
    }

    /**
     * An empty literal appends nothing, and a single character uses the lighter CharLiteral.
     */
    public void appendLiteralString(String literal) {
        int literalLength = literal.length();
        if (literalLength == 0) {
            return;
        } else if (literalLength == 1) {
            appendObject(new CharLiteral(literal.charAt(0)));
        } else {
            appendObject(new StringLiteral(literal));
        }
    }

    /**
     * The printer side is null, so this element takes part only in parsing.
     */
    public void appendOptionalParser(DateParser parser) {
        if (parser == null) {
            throw new IllegalArgumentException("No parser supplied");
        }
        AdCellHolder[] elementPairs = new AdCellHolder[2];
        elementPairs[0] = parser;
        elementPairs[1] = null;
        appendPrinterAndParser(null, new MatchingParser(elementPairs));
    }

    public void appendSignedValue(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            appendObject(new UnpaddedNumber(fieldType, maxDigits, true));
        } else {
            appendObject(new FixedNumber(fieldType, maxDigits, true, minDigits));
        }
    }

    public void appendText(DateTimeFieldType fieldType) {
        appendObject(new TextField(fieldType, false));
    }

    /**
     * Names must be non-empty and values non-null. In both, any char at or below 0x1F or at 0x7F
     * and above is rejected, including tab. Earlier headers with the same name in any case are
     * replaced, and the new pair goes to the end.
     */
    public void addHeader(String name, String value) {
        HeaderList headerMap = (HeaderList) this.secondary;

        // 按 name/value 顺序成对存储
        ArrayList headers = headerMap.entries;

        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char c = name.charAt(i);
            if (c <= '\u001F' || c >= '\u007F') {
                throw new IllegalArgumentException(String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        (int) c,
                        i,
                        name));
            }
        }

        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001F' || c >= '\u007F') {
                throw new IllegalArgumentException(String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        (int) c,
                        i,
                        value));
            }
        }

        for (int i = 0; i < headers.size(); i += 2) {
            if (name.equalsIgnoreCase((String) headers.get(i))) {
                // Removing twice at index i drops the name and then the value that shifted into
                // its place. The i -= 2 makes the loop check the same index again.
                headers.remove(i);
                headers.remove(i);
                i -= 2;
            }
        }
        // HTTP 语义不区分 name 的大小写
        headers.add(name);
        // The value is trimmed only after validation, and control chars are already rejected, so
        // only spaces can be stripped.
        headers.add(value.trim());
    }

    // 在事务中插入一条记录
    public void insertInTransaction(final StoredEntry model) {
        RoomDatabase __db = (RoomDatabase) this.primary;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            ((InsertAdapter) this.secondary).insert(model);
            // 事务成功才能正式提交修改
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void clear2() {
        SparseIntArray array = (SparseIntArray) primary;
        array.clear();
    }

    /**
     * Returns null both when no row matches and when long_value is NULL; only the first row is
     * read. The cursor and statement are released even if reading fails.
     */
    public Long findPreferenceLong(String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final O_2 _statement = O_2.b(1, _sql);
        _statement.F(1, key);
        RoomDatabase __db = ((RoomDatabase) this.primary);
        __db.assertNotSuspendingTransaction();
        Long _result=null;
        final Cursor _cursor = __db.query(_statement, null);
        try {
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
