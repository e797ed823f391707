// Stand-in for the Thrift runtime's field blob, written from what this project's structs use:
// one field's value kept as TCompactProtocol bytes. The wire work is libthrift's.
package com.twitter.scrooge

import java.util.Arrays
import org.apache.thrift.protocol._
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport}

class TFieldBlob(val field: TField, val data: Array[Byte]) {
  def id: Short = field.id

  /** A protocol positioned at the start of the value. */
  def read: TProtocol = new TCompactProtocol(new TMemoryInputTransport(data))

  /** Writes the whole field, its value transcoded into oprot's protocol. */
  def write(oprot: TProtocol): Unit = {
    oprot.writeFieldBegin(field)
    TFieldBlob.copyValue(field.`type`, read, oprot)
    oprot.writeFieldEnd()
  }

  override def equals(other: Any): Boolean = other match {
    case that: TFieldBlob =>
      id == that.id && field.`type` == that.field.`type` && Arrays.equals(data, that.data)
    case _ => false
  }

  override def hashCode: Int = 31 * id + Arrays.hashCode(data)

  override def toString: String = "TFieldBlob(" + field + ", " + data.length + " bytes)"
}

object TFieldBlob {
  def apply(field: TField, data: Array[Byte]): TFieldBlob = new TFieldBlob(field, data)

  /** Reads one value of the field's type from iprot and keeps it compact-encoded. */
  def read(field: TField, iprot: TProtocol): TFieldBlob = {
    val buff = new TMemoryBuffer(32)
    copyValue(field.`type`, iprot, new TCompactProtocol(buff))
    new TFieldBlob(field, Arrays.copyOfRange(buff.getArray, 0, buff.length))
  }

  /** Reads one value of the given type from in and writes it to out. */
  private def copyValue(ttype: Byte, in: TProtocol, out: TProtocol): Unit = ttype match {
    case TType.BOOL => out.writeBool(in.readBool())
    case TType.BYTE => out.writeByte(in.readByte())
    case TType.I16 => out.writeI16(in.readI16())
    case TType.I32 => out.writeI32(in.readI32())
    case TType.I64 => out.writeI64(in.readI64())
    case TType.DOUBLE => out.writeDouble(in.readDouble())
    case TType.STRING => out.writeBinary(in.readBinary())
    case TType.STRUCT =>
      in.readStructBegin()
      out.writeStructBegin(new TStruct(""))
      var field = in.readFieldBegin()
      while (field.`type` != TType.STOP) {
        out.writeFieldBegin(field)
        copyValue(field.`type`, in, out)
        in.readFieldEnd()
        out.writeFieldEnd()
        field = in.readFieldBegin()
      }
      in.readStructEnd()
      out.writeFieldStop()
      out.writeStructEnd()
    case TType.LIST =>
      val list = in.readListBegin()
      out.writeListBegin(list)
      for (_ <- 0 until list.size) copyValue(list.elemType, in, out)
      in.readListEnd()
      out.writeListEnd()
    case TType.SET =>
      val set = in.readSetBegin()
      out.writeSetBegin(set)
      for (_ <- 0 until set.size) copyValue(set.elemType, in, out)
      in.readSetEnd()
      out.writeSetEnd()
    case TType.MAP =>
      val map = in.readMapBegin()
      out.writeMapBegin(map)
      for (_ <- 0 until map.size) {
        copyValue(map.keyType, in, out)
        copyValue(map.valueType, in, out)
      }
      in.readMapEnd()
      out.writeMapEnd()
    case _ =>
      throw new TProtocolException(TProtocolException.INVALID_DATA, "Cannot copy a value of type " + ttype)
  }
}
