/*
 * Checks that a field whose id a struct doesn't know is kept through eager and lazy decoding and
 * through writing, counts for equality, and is dropped by withoutPassthroughFields. The span test
 * also checks annotations nested inside the span.
 */
package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.junit.Assert._
import org.junit.Test

class UnknownFieldsTest {
  /**
   * An unknown id decodes into the passthrough map, eagerly and lazily; write puts it back out,
   * also from binary to compact and back; equals counts it; withoutPassthroughFields drops it.
   */
  def check[T <: ThriftStruct](codec: ThriftStructCodec3[T], struct: T, unknownId: Short)(
    passthrough: T => Map[Short, TFieldBlob],
    withoutPassthroughFields: T => T
  ): T = {
    // The unknown field comes before the struct's own fields, so the decoder has to skip it
    // exactly to read the rest.
    val data = withUnknownField(unknownId, bytes(struct))
    val decoded = decode(codec, data)
    assertEquals(Set(unknownId), passthrough(decoded).keySet)
    assertEquals(decoded, decode(codec, data, Lazy))
    assertEquals(decoded, decode(codec, bytes(decoded)))
    // Goes from binary to compact and back to binary: a blob read from binary input must still
    // encode correctly under compact.
    assertEquals(decoded, decode(codec, bytes(decode(codec, bytes(decoded, Compact), Compact))))
    assertNotEquals(struct, decoded)
    assertEquals(struct, withoutPassthroughFields(decoded))
    decoded
  }

  @Test def span(): Unit = {
    // Ids 3 and 4 fall outside Annotation's fields 1 and 2 and BinaryAnnotation's fields 1 to 3.
    val annotation = decode(Annotation, withUnknownField(3, bytes(Annotation(10L, "cs"))))
    val binaryAnnotation = decode(BinaryAnnotation, withUnknownField(4, bytes(fullSpan.binaryAnnotations.head)))
    assertEquals(Set(3), annotation._passthroughFields.keySet)
    val span = check(Span, fullSpan, 7)(_._passthroughFields, Span.withoutPassthroughFields)
    val stripped = Span.withoutPassthroughFields(span.copy(annotations = Seq(annotation), binaryAnnotations = Seq(binaryAnnotation)))
    // Span.withoutPassthroughFields also strips the nested unknown fields: the binary annotation
    // comes back equal to fullSpan's original, and the annotation equals a plain Annotation(10L,
    // "cs").
    assertEquals(fullSpan.copy(annotations = Seq(Annotation(10L, "cs"))), stripped)
  }

  @Test def dependencyLink(): Unit =
    check(DependencyLink, fullLink, 3)(_._passthroughFields, DependencyLink.withoutPassthroughFields)

  @Test def moments(): Unit =
    check(Moments, sparseMoments, 6)(_._passthroughFields, Moments.withoutPassthroughFields)

  @Test def spanTimestamp(): Unit =
    check(SpanTimestamp, fullTimestamp, 4)(_._passthroughFields, SpanTimestamp.withoutPassthroughFields)
}
