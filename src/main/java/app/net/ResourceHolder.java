package app.net;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.t0_2;
import androidx.work.impl.WorkDatabase_Impl;

import app.dispatch.Concat;
import app.dispatch.LazyInit;

import bytes.Source;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import http.HeaderList;

import input.InputHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import lazy.LazyMode;

import model.Container;

import node.MeasuredNode;
import node.NodeSet;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import ranges.Progressions;

import rest.BodyConverter;

import rpc.CancellableRunnable;

import solver.Joiner;
import solver.PriorityRow;
import solver.Variable;

import spans.GlyphMetadata;
import spans.GlyphSpan;
import spans.SpanBuilder;
import spans.SpanCallback;

import text.DefaultCharsets;
import text.TextMatch;

import url.RequestUrl;

/**
 * kind records which constructor built the object, but only toString checks it; the other methods
 * cast payload and extra directly. Kinds 0, 1, 2, 6, 7, 8, 9 and 11 are set below, and any other
 * value leaves both slots null.
 */
public final class ResourceHolder implements BodyConverter, SpanCallback{

    public final int kind;
    public Object payload;
    public Object extra;

    public ResourceHolder(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * For other kinds both slots stay null. That null payload is the starting state that onSpan
     * and ensureCapacity build on lazily.
     */
    public ResourceHolder(int i) {
        super();
        this.kind = i;
        switch (i) {
            case 7:
                this.payload = new Container(11);
                this.extra = new Container(11);
                break;
            case 8:
                this.payload = new InputHandler(new Reference[16]);
                this.extra = new ReferenceQueue();
                break;
            default:
                return;
        }
    }

    public ResourceHolder(CancellableRunnable runnable, ScheduledFuture scheduledFuture) {
        super();
        this.kind = 6;
        this.payload = (CancellableRunnable) Preconditions.checkNotNull(runnable, "runnable");
        this.extra = (ScheduledFuture) Preconditions.checkNotNull(scheduledFuture, "future");
    }

    public ResourceHolder(WorkDatabase_Impl workDatabase_Impl) {
        super();
        this.kind = 0;
        this.payload = workDatabase_Impl;
        this.extra = new InsertAdapter(workDatabase_Impl, 3);
    }

    public ResourceHolder(View view) {
        super();
        this.kind = 11;
        this.payload = view;
        this.extra = LazyValues.of(LazyMode.NONE, new LazyInit(this, 12));
    }

    /**
     * cancel(false) does not interrupt a run already in progress; the runnable's flag is set
     * before the future is cancelled.
     */
    public void cancel2() {
        CancellableRunnable runnable = (CancellableRunnable) this.payload;
        runnable.cancelled = true;
        ((ScheduledFuture) this.extra).cancel(false);
    }

    /**
     * Extra starts null and holds the FileChannel once lockFile succeeds.
     */
    public ResourceHolder(String lockFileName) {
        super();
        this.kind = 2;
        this.payload = lockFileName.concat(".lck");
    }

    /**
     * Does nothing while a channel is already held. FileChannel.lock blocks until an exclusive
     * lock is granted. Opening the stream truncates the lock file.
     */
    public void lockFile() throws IOException {
        String lockFilePath = (String) this.payload;

        if (((FileChannel) this.extra) == null) {
            try {
                File lockFile = new File(lockFilePath);
                File parent = lockFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                this.extra = new FileOutputStream(lockFile).getChannel();
                if (((FileChannel) this.extra) != null) {
                    ((FileChannel) this.extra).lock();
                }
            } catch (Throwable e) {
                // 关闭文件通道
                if ((FileChannel) this.extra != null) {
                    ((FileChannel) this.extra).close();
                }

                // Resetting extra lets a later call try again. An IOException from close escapes
                // in place of the IllegalStateException.
                this.extra = null;
                throw new IllegalStateException(Concat.surround("Unable to lock file: '", lockFilePath, "'."), e);
            }
        }
    }

    @Override
    public boolean onSpan(CharSequence text, int start, int end, GlyphMetadata locale) {
        // Spans whose flag bit 4 is set are skipped, but true is still returned.
        if ((locale.flags & 4) > 0) {
            return true;
        }

        if ((SpanBuilder) payload== null) {
            // The builder is made on the first kept span. Text that is already Spannable is
            // wrapped directly, and other text is copied into a SpannableString.
            payload= new SpanBuilder(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }

        GlyphSpan nodeR = new GlyphSpan(locale);

        ((SpanBuilder) payload).setSpan(nodeR, start, end, 33);

        return true;
    }

    @Override
    public Object getResult() {
        // Null when onSpan was never called or skipped every span.
        return (SpanBuilder) payload;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson frontend = (Gson) this.payload;

        ResponseBody.BomAwareReader bomAwareReader = body.a;
        // The reader is cached on the body, so a second read reuses the same reader and charset.
        if (bomAwareReader == null) {

            Source source = body.s();

            MediaType contentType = body.e();
            Charset charset = DefaultCharsets.DEFAULT;
            if (contentType != null) {
                charset = charset2(contentType);
            }
            bomAwareReader = new ResponseBody.BomAwareReader(source, charset);
            body.a = bomAwareReader;
        }

        JsonReader jsonReader = frontend.newJsonReader(bomAwareReader);
        try {
            Object result = ((TypeAdapter) this.extra).read(jsonReader);
            // Any token left after the adapter finishes makes the whole conversion fail, even
            // though a result was read.
            JsonToken lastToken = jsonReader.peek();
            if (lastToken == JsonToken.END_DOCUMENT) {
                return result;
            } else {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on success, on trailing content and on adapter errors.
            body.close();
        }

    }

    // 从 Content-Type 的参数中取出 charset，取不到或无效时用默认字符集
    static Charset charset2(MediaType contentType) {
        String charsetName = null;

        int size = contentType.c.length;

        // c holds parameter name/value pairs, so only even indices are names. With size 4, end is
        // 2 and names at 0 and 2 are checked.
        for (int i = 0, end = Progressions.lastElement(0, size - 1, 2); i <= end; i += 2) {
            if (TextMatch.sameText(contentType.c[i], "charset")) {
                charsetName = contentType.c[i + 1];
                break;
            }
        }
        if (charsetName == null) {
            return DefaultCharsets.DEFAULT;
        } else {
            try {
                // Unknown and malformed names throw subclasses of IllegalArgumentException, so
                // both fall back to the default.
                return Charset.forName(charsetName);
            } catch (IllegalArgumentException e) {
                return DefaultCharsets.DEFAULT;
            }
        }

    }

    /**
     * Only extra is set. Payload stays null, so toString prints just the brackets part for the
     * values.
     */
    public ResourceHolder(PriorityRow row) {
        super();
        this.kind = 1;
        this.extra = row;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                String display = "[ ";

                if (((Variable) this.payload) != null) {
                    // Exactly nine entries of values are printed; a shorter array throws.
                    for (int i = 0; i < 9; ++i) {
                        display = Concat.builderOf(display).append(((Variable) (this.payload)).values[i]).append(" ").
                                toString();
                    }
                }

                return Joiner.start(display, "] ").append(((Variable) (this.payload))).toString();
            case 9:
                return "Request{url=" + (RequestUrl) this.payload + "}";
            default:
                return super.toString();
        }

    }

    /**
     * Expects a NetworkTaskHandler whose primary is a RequestUrl and whose secondary is a
     * HeaderList.
     */
    public ResourceHolder(NetworkTaskHandler p0) {
        super();
        this.kind = 9;
        this.payload = (RequestUrl) p0.primary;
        HeaderList headers2 = (HeaderList) p0.secondary;
        this.extra = new Container(headers2);
    }

    public void removeEntry(MeasuredNode u_, boolean key) {
        Container sp = (Container) this.extra;
        Container map = (Container) this.payload;

        // With key false, the node goes into extra only if payload does not already hold it. With
        // key true, it is added to both.
        if (!key) {
            // 不在 payload 中时才加入 extra
            if (!((NodeSet) map.contents).contains(u_)) {
                sp.add(u_);
            }
            return;
        }
        map.add(u_);
        sp.add(u_);
    }

    public boolean hasPending() {
        // True when either set still has nodes.
        return !(((NodeSet) ((Container) this.extra).contents).isEmpty() && ((NodeSet) ((Container) this.payload).contents).isEmpty());
    }

    public void reset() {
        if ((int[]) this.payload != null) {
            // -1 marks an empty slot. Dropping extra also drops every marker.
            Arrays.fill((int[]) this.payload, -1);
        }
        this.extra = null;
    }

    public void ensureCapacity(int index) {
        if ((int[]) this.payload == null) {
            // The first array is max(index, 10) + 1 long, so index 3 gives 11 and index 20 gives
            // 21.
            this.payload = new int[Math.max(index, 10) + 1];
            Arrays.fill((int[]) this.payload, -1);
        } else if (index >= ((int[]) this.payload).length) {
            int[] old = (int[]) this.payload;
            int oldSize = old.length;
            int newSize;
            // Doubles until index fits: length 11 and index 30 give 22, then 44. New slots are set
            // to -1.
            for (newSize = oldSize; newSize <= index; newSize *= 2) {
            }

            int[] grown = new int[newSize];
            System.arraycopy(old, 0, grown, 0, oldSize);
            Arrays.fill(grown, oldSize, grown.length, -1);
            this.payload = grown;

        }
    }

    public void insertGap(int insertIndex, int insertGapCount) {
        int[] data = (int[]) this.payload;
        // Does nothing without an array or when insertIndex is past its end. Entries shifted past
        // the end are dropped: with length 11, inserting 3 at 2 loses the old values at 8 to 10.
        if (data != null && insertIndex < data.length) {
            ensureCapacity(insertIndex + insertGapCount);
            data = (int[]) this.payload;
            System.arraycopy(data, insertIndex, data, insertIndex + insertGapCount, data.length - insertIndex - insertGapCount);
            Arrays.fill(data, insertIndex, insertIndex + insertGapCount, -1);
            shiftMarkersOnInsert(insertIndex, insertGapCount);
        }
    }

    /**
     * Shifts the tail left and sets the last deleteGapCount slots to -1. With length 11, deleting
     * 3 at 2 moves 5 to 10 down to 2 to 7.
     */
    public void deleteGap(int deleteIndex, int deleteGapCount) {
        int[] data = (int[]) this.payload;
        if (data != null && deleteIndex < data.length) {
            ensureCapacity(deleteIndex + deleteGapCount);
            data = (int[]) this.payload;
            System.arraycopy(data, deleteIndex + deleteGapCount, data, deleteIndex, data.length - deleteIndex - deleteGapCount);
            Arrays.fill(data, data.length - deleteGapCount, data.length, -1);
            shiftMarkersOnDelete(deleteIndex, deleteGapCount);
        }
    }

    private void shiftMarkersOnInsert(int insertIndex, int itemCount) {
        List itemMarker = (ArrayList) this.extra;
        if (itemMarker != null) {
            // Markers at or after insertIndex move up by itemCount, so each keeps pointing at the
            // same entry.
            for (int i = itemMarker.size() - 1; i >= 0; i--) {
                t0_2 marker = (t0_2) itemMarker.get(i);
                if (marker.a >= insertIndex) {
                    marker.a += itemCount;
                }
            }
        }
    }

    private void shiftMarkersOnDelete(int deleteIndex, int deleteCount) {
        List itemMarker = (ArrayList) this.extra;
        if (itemMarker != null) {
            // Walking backwards means remove(i) never skips a marker. Markers inside the deleted
            // range are removed, and later ones move down by deleteCount.
            for (int i = itemMarker.size() - 1; i >= 0; i--) {
                t0_2 marker = (t0_2) itemMarker.get(i);
                if (marker.a >= deleteIndex) {
                    if (marker.a < deleteIndex + deleteCount) {
                        itemMarker.remove(i);
                    } else {
                        marker.a -= deleteCount;
                    }
                }
            }
        }
    }
}
