/*
 * Builds a span with two annotations and one binary annotation and writes it to an in-memory
 * buffer with the binary protocol. It then decodes the same bytes twice, once with the plain
 * binary protocol and once with the lazy binary protocol, and prints each result with whether it
 * equals the original span.
 */
package example

import com.twitter.scrooge.LazyBinaryProtocol
import com.twitter.zipkin.thriftscala.{Annotation, AnnotationType, BinaryAnnotation, Span}
import java.nio.ByteBuffer
import java.util.Arrays
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport}

/**
 * Writes a span with the binary protocol, then decodes it eagerly and lazily.
 */
object SpanExample {
  def main(args: Array[String]): Unit = {
    val span = Span(
      traceId = 1L,
      name = "get /users",
      id = 2L,
      annotations = Seq(Annotation(1000L, "sr"), Annotation(1500L, "ss")),
      binaryAnnotations = Seq(BinaryAnnotation("http.path", ByteBuffer.wrap("/users".getBytes("UTF-8")), AnnotationType.String)),
      timestamp = Some(1000L),
      duration = Some(500L))

    val buffer = new TMemoryBuffer(64)
    span.write(new TBinaryProtocol(buffer))
    // getArray returns the buffer's backing array, which can be longer than what was written, so
    // only the first length bytes are copied out for decoding.
    val bytes = Arrays.copyOfRange(buffer.getArray, 0, buffer.length)

    val eager = Span.decode(new TBinaryProtocol(new TMemoryInputTransport(bytes)))
    val lazily = Span.decode(new LazyBinaryProtocol(new TMemoryInputTransport(bytes)))
    println("eager: " + eager + " equals the original: " + (eager == span))
    println("lazy:  " + lazily + " equals the original: " + (lazily == span))
  }
}
