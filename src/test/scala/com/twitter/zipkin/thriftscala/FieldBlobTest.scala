package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol.{TField, TType}
import org.junit.Assert._
import org.junit.Test

class FieldBlobTest {
  /** The field-blob members of one struct type. */
  case class Blobs[T <: ThriftStruct](
    get: (T, Short) => Option[TFieldBlob],
    getAll: (T, Seq[Short]) => Map[Short, TFieldBlob],
    set: (T, TFieldBlob) => T,
    unset: (T, Short) => T)

  val unknown = TFieldBlob(new TField("", TType.I32, 42), written(Compact)(_.writeI32(7)))

  /**
   * Each known field's blob, set on the struct with that field unset, restores it; sparse gives
   * blobs for the present ids alone; an unknown id's blob is set into and unset from the
   * passthrough map; with every field unset, the struct equals an empty one decoded.
   */
  def check[T <: ThriftStruct](codec: ThriftStructCodec3[T], full: T, sparse: T, ids: Seq[Short], presentInSparse: Seq[Short])(
    blobs: Blobs[T]
  ): Unit = {
    for (id <- ids) assertEquals(full, blobs.set(blobs.unset(full, id), blobs.get(full, id).get))
    for (id <- ids diff presentInSparse) assertEquals(None, blobs.get(sparse, id))
    assertEquals(presentInSparse.toSet, blobs.getAll(sparse, ids).keySet)
    val withUnknown = blobs.set(full, unknown)
    assertEquals(Some(unknown), blobs.get(withUnknown, unknown.id))
    assertEquals(full, blobs.unset(withUnknown, unknown.id))
    assertEquals(decode(codec, Array[Byte](TType.STOP)), ids.foldLeft(full)(blobs.unset))
  }

  @Test def span(): Unit = {
    check(Span, fullSpan, sparseSpan, Seq(1, 3, 4, 5, 6, 8, 9, 10, 11), Seq(1, 4, 6, 8, 9))(
      Blobs(_.getFieldBlob(_), _.getFieldBlobs(_), _.setField(_), _.unsetField(_)))
    assertEquals(Span(0L, null, 0L), fullSpan.unsetTraceId.unsetName.unsetId.unsetParentId.unsetAnnotations
      .unsetBinaryAnnotations.unsetDebug.unsetTimestamp.unsetDuration)
  }

  @Test def dependencyLink(): Unit = {
    check(DependencyLink, fullLink, sparseLink, Seq(1, 2, 4), Seq(4))(
      Blobs(_.getFieldBlob(_), _.getFieldBlobs(_), _.setField(_), _.unsetField(_)))
    assertEquals(sparseLink, fullLink.unsetParent.unsetChild.unsetCallCount)
  }

  @Test def moments(): Unit = {
    check(Moments, fullMoments, sparseMoments, Seq(1, 2, 3, 4, 5), Seq(1, 2, 4))(
      Blobs(_.getFieldBlob(_), _.getFieldBlobs(_), _.setField(_), _.unsetField(_)))
    assertEquals(Moments(0L, 0.0), fullMoments.unsetM0.unsetM1.unsetM2.unsetM3.unsetM4)
  }

  @Test def spanTimestamp(): Unit = {
    check(SpanTimestamp, fullTimestamp, sparseTimestamp, Seq(1, 2, 3), Seq(2, 3))(
      Blobs(_.getFieldBlob(_), _.getFieldBlobs(_), _.setField(_), _.unsetField(_)))
    assertEquals(SpanTimestamp(null, 0L, 0L), fullTimestamp.unsetName.unsetStartTimestamp.unsetEndTimestamp)
  }
}
