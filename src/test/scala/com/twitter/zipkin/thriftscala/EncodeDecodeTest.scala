package com.twitter.zipkin.thriftscala

import java.nio.ByteBuffer
import org.junit.Assert._
import org.junit.Test

class EncodeDecodeTest {
  val span = Span(
    traceId = 1L,
    name = "get",
    id = 2L,
    parentId = Some(3L),
    annotations = Seq(Annotation(10L, "cs"), Annotation(20L, "cr")),
    binaryAnnotations = Seq(BinaryAnnotation("http.uri", ByteBuffer.wrap("/a".getBytes("UTF-8")), AnnotationType.String)),
    timestamp = Some(10L),
    duration = Some(10L))

  @Test def spanRoundTripsThroughTheBinaryProtocol(): Unit = {
    assertEquals(span, Wire.decode(Span, Wire.bytes(span)))
  }
}
