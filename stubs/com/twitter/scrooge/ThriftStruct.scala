// Stand-in for the Thrift runtime's struct trait, written from what this project's structs use.
package com.twitter.scrooge

import org.apache.thrift.protocol.TProtocol

trait ThriftStruct {
  def write(oprot: TProtocol): Unit
}
