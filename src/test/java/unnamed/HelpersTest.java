/*
 * Unit checks on small helpers in the unnamed package, each test independent of the others. They
 * cover text fingerprinting and its shingle hashing, tokenizing and hash encoding, an event
 * delegate, result-code lookup and a log handler. They also cover the operation switch map, a
 * parcelable file-descriptor holder and a future wrapper. Robolectric supplies the Android classes
 * used here: Log, Parcel and ParcelFileDescriptor.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void theFingerprintFollowsTheLinesWords() {
        TextFingerprinter f = new TextFingerprinter(3);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("The quick brown fox, jumps over the lazy dog!", "A second line"));
        String print = f.fingerprintLines(lines);
        // Lower-casing, dropping punctuation and ending each line with a newline gives the same
        // fingerprint as fingerprintLines, so the list form is that normalised text.
        assertEquals(print, f.fingerprint("the quick brown fox jumps over the lazy dog\na second line\n"));
        // The print decodes to 12 bytes, three four-byte values for the constructor's 3, the same
        // size as DefaultHashEncoder's four bytes per hash.
        assertEquals(3 * 4, java.util.Base64.getDecoder().decode(print).length);
        assertNotEquals(print, f.fingerprintLines(new ArrayList<>(Collections.singletonList("Another text of some words"))));
        // Text with no words fingerprints to the empty string.
        assertEquals("", f.fingerprint("\n\n\n"));
    }

    /**
     * The queue keeps the smallest distinct hashes, its head the largest of them.
     */
    @Test
    public void theShinglesKeepTheSmallestDistinctHashes() {
        // The comparator puts the largest hash at the head, so collect can evict it when a smaller
        // one arrives.
        java.util.PriorityQueue<ShingleHash> queue = new java.util.PriorityQueue<>(2, new ShingleHashComparator(null));
        String[] words = {"a", "b", "a", "b", "c"};
        // Each word is followed by a space, so the pairs over a, b, a, b, c hash "a b ", "b a ",
        // "a b ", "b c ". The repeated "a b " counts once, and only the two smallest of the three
        // distinct hashes stay.
        ShingleHashes.collect(words, 2, 2, queue);
        int ab = "a b ".hashCode(), ba = "b a ".hashCode(), bc = "b c ".hashCode();
        int[] all = {ab, ba, bc};
        Arrays.sort(all);
        assertEquals(2, queue.size());
        // Polling yields the largest kept hash first: the middle value, then the smallest; the
        // largest of the three was dropped.
        assertEquals(all[1], queue.poll().value);
        assertEquals(all[0], queue.poll().value);
        // The queue is empty after two polls. A single word, shorter than the two-word shingle,
        // still gives one hash, that of "x ".
        ShingleHashes.collect(new String[]{"x"}, 2, 6, queue);
        assertEquals("x ".hashCode(), queue.poll().value);
        // Outer spaces and punctuation go, and the words keep their case.
        assertArrayEquals(new String[]{"Hello", "world"}, TextTokenizer.tokenize(" Hello, world! ", false));
        // The int is encoded big-endian, most significant byte first.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, new DefaultHashEncoder().encode(0x01020304));
    }

    @Test
    public void closeDelegateReachesItsTarget() {
        // A one-element array lets the anonymous target change a count the test can read.
        final int[] handled = {0};
        new CloseDelegate(new EventTarget() {
            @Override
            public void handle() {
                handled[0]++;
            }
        }).onEvent();
        assertEquals(1, handled[0]);
        // A null target must not throw when the event fires.
        new CloseDelegate(null).onEvent();
    }

    @Test
    public void onlyResultCodesAreKnown() {
        for (ResultCode code : ResultCode.values()) {
            // Every ResultCode value is known, while -1 is not.
            assertTrue(KnownCodeChecker.INSTANCE.isKnown(code.value));
        }
        assertFalse(KnownCodeChecker.INSTANCE.isKnown(-1));
    }

    @Test
    public void aLogMessageIsLogged() {
        // The first argument may be null; the text under the "string" key is logged at INFO under
        // AppLogger.TAG.
        new LogMessageHandler().handle(null, Collections.singletonMap("string", "hello"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(AppLogger.TAG).get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("Received log message: hello", item.msg);
    }

    @Test
    public void theSwitchMapNumbersTheOperations() {
        int[] operations = ProtoMessage.Operation.values();
        for (int i = 0; i < operations.length; i++) {
            // SWITCH_MAP is indexed by an operation's value minus one and holds that operation's
            // 1-based position; the first value maps to 1.
            assertEquals(i + 1, OperationSwitchMap.SWITCH_MAP[operations[i] - 1]);
        }
        assertEquals(7, OperationSwitchMap.SWITCH_MAP.length);
    }

    @Test
    public void aDescriptorParcelReadsBackItsDescriptor() throws Exception {
        File file = File.createTempFile("descriptor", ".txt");
        // Three bytes, so the descriptor read back reports a size of 3.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Parcel parcel = Parcel.obtain();
        new FileDescriptorParcel(descriptor).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Closing the original before reading back shows the parcel holds its own descriptor.
        descriptor.close();
        FileDescriptorParcel read = FileDescriptorParcel.CREATOR.createFromParcel(parcel);
        assertNotNull(read.fileDescriptor);
        assertEquals(3, read.fileDescriptor.getStatSize());

        Parcel other = Parcel.obtain();
        // A safe-parcel object holding only an int field, 42 in field 3: reading it gives a holder
        // with a null descriptor rather than an error.
        int header = SafeParcelWriter.beginObjectHeader(other);
        SafeParcelWriter.writeInt(other, 3, 42);
        SafeParcelWriter.finishObjectHeader(other, header);
        other.setDataPosition(0);
        assertNull(FileDescriptorParcel.CREATOR.createFromParcel(other).fileDescriptor);
    }

    @Test
    public void taggedFutureForwardsToItsDelegate() throws Exception {
        final ArrayList<Runnable> listeners = new ArrayList<>();
        // A FutureTask that records listeners instead of running them, so forwarding to it can be
        // seen.
        class Task extends FutureTask<String> implements ListenableFuture<String> {
            Task() {
                super(() -> "done");
            }

            @Override
            public void addListener(Runnable runnable, Executor executor) {
                listeners.add(runnable);
            }
        }
        Task delegate = new Task();
        TaggedFuture<Integer, String> future = new TaggedFuture<>(7, "job", delegate);
        Runnable listener = () -> { };
        // addListener is handed to the delegate unchanged.
        future.addListener(listener, Runnable::run);
        assertEquals(Collections.singletonList(listener), listeners);
        // Running the delegate completes it, and both forms of get return its value through the
        // wrapper.
        delegate.run();
        assertEquals("done", future.get());
        assertEquals("done", future.get(1, TimeUnit.SECONDS));
        assertTrue(future.isDone());
        // cancel returns false once the delegate has completed.
        assertFalse(future.cancel(true));
        assertEquals(Integer.valueOf(7), future.getTag());
        // toString starts with the name given to the constructor, followed by @.
        assertTrue(future.toString().startsWith("job@"));
    }
}
