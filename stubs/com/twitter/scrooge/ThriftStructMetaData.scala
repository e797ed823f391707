// Stand-in for the Thrift runtime's struct description, written from what this project's codecs
// use: it is built from a codec and holds it.
package com.twitter.scrooge

class ThriftStructMetaData[T <: ThriftStruct](val codec: ThriftStructCodec3[T])
