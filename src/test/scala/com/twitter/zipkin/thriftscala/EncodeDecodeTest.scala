package com.twitter.zipkin.thriftscala

import Wire._
import org.junit.Assert._
import org.junit.Test

class EncodeDecodeTest {
  @Test def spanRoundTripsThroughTheBinaryProtocol(): Unit = {
    assertEquals(fullSpan, decode(Span, bytes(fullSpan)))
  }
}
