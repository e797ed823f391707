/*
 * Checks that each struct's decode, both eager and lazy, rejects a known field id carrying the
 * wrong wire type with a TProtocolException that names the field and both types.
 */
package com.twitter.zipkin.thriftscala

import Wire._
import com.twitter.scrooge.{ThriftStruct, ThriftStructCodec3}
import org.apache.thrift.protocol.{TField, TProtocolException, TType}
import org.junit.Assert._
import org.junit.Test

class WrongTypeTest {
  /** One field of the given id, carrying an i32 or a string, then STOP. */
  def fieldOfWrongType(id: Short, ttype: Byte): Array[Byte] = written(Binary) { p =>
    p.writeFieldBegin(new TField("", ttype, id))
    // Any type other than I32 gets a string value.
    if (ttype == TType.I32) p.writeI32(1) else p.writeString("x")
    p.writeFieldStop()
  }

  def rejects[T <: ThriftStruct](codec: ThriftStructCodec3[T], id: Short, message: String, ttype: Byte = TType.I32): Unit =
    for (protocol <- Seq(Binary, Lazy)) {
      try {
        decode(codec, fieldOfWrongType(id, ttype), protocol)
        fail("expected TProtocolException")
      } catch {
        // The message uses the Scala field name, so BinaryAnnotation's field 3 appears as
        // 'annotationType', not as annotation_type.
        case e: TProtocolException => assertEquals("Received wrong type for field " + message + ".", e.getMessage)
      }
    }

  @Test def aKnownFieldOfAnotherTypeFailsTheDecode(): Unit = {
    rejects(Span, 3, "'name' (expected=STRING, actual=I32)")
    rejects(Span, 10, "'timestamp' (expected=I64, actual=I32)")
    rejects(Span, 6, "'annotations' (expected=LIST, actual=I32)")
    rejects(DependencyLink, 4, "'callCount' (expected=I64, actual=I32)")
    rejects(Moments, 3, "'m2' (expected=DOUBLE, actual=I32)")
    rejects(SpanTimestamp, 1, "'name' (expected=STRING, actual=I32)")
    // Field 3 of BinaryAnnotation is an i32, so a string is sent to make the type wrong.
    rejects(BinaryAnnotation, 3, "'annotationType' (expected=I32, actual=STRING)", TType.STRING)
  }
}
