/*
 * Robolectric tests of MultiKindHolder in its Android-facing roles: a fragment lifecycle
 * dispatcher, a span filter, frame and codec callbacks, a location failure listener, an EditText
 * setup and an animator wrapper. Each test builds a holder through the constructor for one role,
 * drives it through that role's methods, and checks the effect on the Android objects, callbacks
 * or logs it touches. Log assertions read from Robolectric's ShadowLog by tag, so their order
 * follows the order of the calls within a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.media.MediaCodec;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The holder's fields are typed Object and cast at each use, so raw types and unchecked casts run
 * through every test.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
  @Test
  public void nestedRegistryHandsEveryEventUpToTheRoot() {
    final FragmentHost host = new FragmentHost(new HostContext(RuntimeEnvironment.getApplication()));
    // The root registry has no parent fragment; the nested registry's parent fragment lives in the
    // root, so an event dispatched on the nested registry has one level to climb.
    final FragmentRegistry root = new FragmentRegistry(host, null);
    final FragmentRegistry nested = new FragmentRegistry(host, new HostedFragment(root));
    final MultiKindHolder dispatcher = nested.lifecycleDispatcher;
    final HostedFragment child = new HostedFragment(nested);
    // One runnable per lifecycle event, all for the same child with a false flag, so the full list
    // can be run twice under different root state.
    final List<Runnable> events = Arrays.asList(
      () -> dispatcher.dispatchPreAttached(child, false),
      () -> dispatcher.dispatchAttached(child, false),
      () -> dispatcher.dispatchPreCreated(child, false),
      () -> dispatcher.dispatchCreated(child, false),
      () -> dispatcher.dispatchActivityCreated(child, false),
      () -> dispatcher.dispatchViewCreated(child, null, false),
      () -> dispatcher.dispatchStarted(child, false),
      () -> dispatcher.dispatchResumed(child, false),
      () -> dispatcher.dispatchPaused(child, false),
      () -> dispatcher.dispatchStopped(child, false),
      () -> dispatcher.dispatchSaveInstanceState(child, null, false),
      () -> dispatcher.dispatchViewDestroyed(child, false),
      () -> dispatcher.dispatchDestroyed(child, false),
      () -> dispatcher.dispatchDetached(child, false));
    // First pass: the root's list is still empty, so every event is expected to finish without
    // throwing; any exception here fails the test.
    events.forEach(Runnable::run);

    // An entry in the root's list shows that each event got there.
    ((CopyOnWriteArrayList) root.lifecycleDispatcher.secondary).add(new Object());
    // Second pass: every one of the fourteen events must now throw IllegalStateException, which
    // shows that each event travels from the nested registry up to the root.
    for (final Runnable event : events) {
      assertThrows(IllegalStateException.class, event::run);
    }
  }

  @Test
  public void spansAreSetOnACopyAndFlaggedSpansSkipped() {
    // A filter built with a span target, a zero and null starts with no spannable of its own.
    final MultiKindHolder filter = new MultiKindHolder(new SpanTarget() { }, 0, null);
    final String text = "hello";
    // With flags 4, handleSpan still returns true, but no copy is made and no span is set, so
    // getSpannable stays null.
    assertTrue(filter.handleSpan(text, 0, 2, new SpanInfo(4)));
    assertNull(filter.getSpannable());

    final SpanInfo info = new SpanInfo(1);
    // With flags 1, the plain string is copied into a new Spannable held by the filter, and the
    // span is set on that copy.
    assertTrue(filter.handleSpan(text, 1, 3, info));
    final Spannable copy = ((SpannableHolder) filter.getSpannable()).text;
    assertEquals("hello", copy.toString());
    final SpanWrapper[] spans = copy.getSpans(0, 5, SpanWrapper.class);
    // The SpanWrapper keeps the very same SpanInfo instance and covers the range from 1 to 3 that
    // handleSpan was given.
    assertSame(info, spans[0].info);
    assertEquals(1, copy.getSpanStart(spans[0]));
    assertEquals(3, copy.getSpanEnd(spans[0]));

    // When the text is already a Spannable, the span is set on that text itself, so the caller's
    // object gains one SpanWrapper.
    final SpannableString spannable = new SpannableString("abc");
    new MultiKindHolder(new SpanTarget() { }, 0, null).handleSpan(spannable, 0, 1, info);
    assertEquals(1, spannable.getSpans(0, 3, SpanWrapper.class).length);
  }

  @Test
  public void dualSurfaceNodeDeliversFramesAndLogsByTarget() {
    final List frames = new ArrayList();
    final FrameHolder frame = new FrameHolder();
    // With a consumer present, onResult hands the same frame object to the consumer, unchanged.
    new MultiKindHolder(5, new ProcessorState(2), new ProcessorHolder(frames::add), false).onResult(frame);
    assertEquals(Collections.singletonList(frame), frames);

    // Three errors with no consumer: a cancellation at target 2, a cancellation at target 5 and an
    // IllegalStateException at target 8 each write one log line.
    new MultiKindHolder(5, new ProcessorState(2), null, false).onError(new CancellationException());
    new MultiKindHolder(5, new ProcessorState(5), null, false).onError(new CancellationException());
    new MultiKindHolder(5, new ProcessorState(8), null, false).onError(new IllegalStateException());
    // The lines appear in call order under the DualSurfaceProcessorNode tag: the first at debug
    // level, the second as a warning.
    final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DualSurfaceProcessorNode");
    assertEquals(Log.DEBUG, logs.get(0).type);
    assertEquals(Log.WARN, logs.get(1).type);
    // Target 5 is bits 1 and 4, named PREVIEW and IMAGE_CAPTURE and joined by a bar; target 8 has
    // a bit above 7, so SurfaceNames prints it as the number.
    assertTrue(logs.get(1).msg.endsWith("Target: PREVIEW|IMAGE_CAPTURE"));
    assertTrue(logs.get(2).msg.endsWith("Target: 8"));
  }

  @Test
  public void nodeCallbackClearsTokenAndReportsCodecErrors() {
    final NodeSink sink = new NodeSink();
    final Token token = new Token();
    // The callback is built around the same token that the sink keeps as pending, so each outcome
    // can be checked by whether the token is removed.
    final MultiKindHolder callback = new MultiKindHolder(0, token, new NodeHolder(sink), false);
    sink.pending.add(token);
    // A successful result removes the token from the sink's pending set.
    callback.onResult(null);
    assertTrue(sink.pending.isEmpty());

    sink.pending.add(token);
    // The codec exception is built by reflection from an int 5, an int 0 and a message, then
    // passed to onError.
    final Exception codecError = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
      ClassParameter.from(int.class, 5), ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "codec"));
    callback.onError(codecError);
    assertTrue(sink.pending.isEmpty());
    // A codec error also removes the token, and the sink records code 1 with the exception itself
    // as the cause.
    assertEquals(1, sink.errorCode);
    assertSame(codecError, sink.errorCause);

    final Exception other = new IllegalStateException("other");
    // Any other exception is recorded with code 0 and its own message as the error message.
    callback.onError(other);
    assertEquals(0, sink.errorCode);
    assertEquals("other", sink.errorMessage);
  }

  @Test
  public void locationFailureResumesWithNullWithAndWithoutLogger() {
    final List results = new ArrayList();
    final Resumable continuation = results::add;
    // With a reporter present, the failure is logged once, and the continuation still resumes with
    // null.
    new MultiKindHolder(0, new LocationTask(new Reporter()), continuation, false).onFailure(new Exception("gone"));
    // A null reporter skips logging, but the continuation still resumes with null, so the results
    // hold two nulls.
    new MultiKindHolder(0, new LocationTask(null), continuation, false).onFailure(new Exception("gone"));
    assertEquals(Arrays.asList(null, null), results);
    // Only the first holder had a reporter, so exactly one line appears under the Reporter tag.
    assertEquals(1, ShadowLog.getLogsForTag("Reporter").size());
  }

  @Test
  public void editTextsShareOneFactoryAndAnimatorIsPlayed() {
    final EditText first = new EditText(RuntimeEnvironment.getApplication());
    final EditText second = new EditText(RuntimeEnvironment.getApplication());
    // Setting up two EditTexts must leave both pointing at one shared EditableFactory, created on
    // first use and kept in the static instance field.
    new MultiKindHolder(first);
    new MultiKindHolder(second);
    assertNotNull(EditableFactory.instance);
    // mEditableFactory is TextView's private field, read by reflection to see which factory each
    // EditText now uses.
    assertSame(EditableFactory.instance, ReflectionHelpers.getField(first, "mEditableFactory"));
    assertSame(EditableFactory.instance, ReflectionHelpers.getField(second, "mEditableFactory"));
    // The setup also fills the static watcherClass field.
    assertNotNull(EditableFactory.watcherClass);

    final ValueAnimator animator = ValueAnimator.ofInt(0, 1);
    // The animator constructor wraps its argument in an AnimatorSet whose only child is that same
    // animator.
    final AnimatorSet set = (AnimatorSet) new MultiKindHolder(animator).secondary;
    assertEquals(Collections.singletonList(animator), set.getChildAnimations());
  }
}
