/*
 * Writes one FlatBuffers table of thirteen fields, three bytes at slots 0 to 2 and ten ints at
 * slots 3 to 12, into a FlatBufferBuilder. createConfigTable opens the object, adds every field
 * and returns the finished table's offset. Each add method stores one field at its slot with
 * default 0, so a field equal to 0 is left out of the buffer unless the builder forces defaults.
 * Callers using the add methods on their own must open the object with builder.startObject(13)
 * before the first add.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ConfigTableBuilder extends Table {
  public static void addByte0(FlatBufferBuilder builder, byte byte0) { builder.addByte(0, byte0, 0);}
  public static void addByte1(FlatBufferBuilder builder, byte byte1) { builder.addByte(1, byte1, 0);}
  public static void addByte2(FlatBufferBuilder builder, byte byte2) { builder.addByte(2, byte2, 0);}
  public static void addInt3(FlatBufferBuilder builder, int int3) { builder.addInt(3, int3, 0);}
  public static void addInt4(FlatBufferBuilder builder, int int4) { builder.addInt(4, int4, 0);}
  public static void addInt5(FlatBufferBuilder builder, int int5) { builder.addInt(5, int5, 0);}
  public static void addInt6(FlatBufferBuilder builder, int int6) { builder.addInt(6, int6, 0);}
  public static void addInt7(FlatBufferBuilder builder, int int7) { builder.addInt(7, int7, 0);}
  public static void addInt8(FlatBufferBuilder builder, int int8) { builder.addInt(8, int8, 0);}
  public static void addInt9(FlatBufferBuilder builder, int int9) { builder.addInt(9, int9, 0);}
  public static void addInt10(FlatBufferBuilder builder, int int10) { builder.addInt(10, int10, 0);}
  public static void addInt11(FlatBufferBuilder builder, int int11) { builder.addInt(11, int11, 0);}
  public static void addInt12(FlatBufferBuilder builder, int int12) { builder.addInt(12, int12, 0);}
  /**
   * endObject writes the vtable and returns the table's offset, for use by a parent table or the
   * builder's finish call.
   */
  public static int endConfigTable(FlatBufferBuilder builder) {
    return builder.endObject();
  }
  public static int createConfigTable(FlatBufferBuilder builder,
      byte byte0,
      byte byte1,
      byte byte2,
      int int3,
      int int4,
      int int5,
      int int6,
      int int7,
      int int8,
      int int9,
      int int10,
      int int11,
      int int12) {
    // The count of 13 must cover the field slots 0 to 12 used by the add methods.
    builder.startObject(13);
    // Fields go in from the last int down to the bytes, so the four-byte values are written before
    // the one-byte ones and padding stays low; this order does not change any field's slot.
    ConfigTableBuilder.addInt12(builder, int12);
    ConfigTableBuilder.addInt11(builder, int11);
    ConfigTableBuilder.addInt10(builder, int10);
    ConfigTableBuilder.addInt9(builder, int9);
    ConfigTableBuilder.addInt8(builder, int8);
    ConfigTableBuilder.addInt7(builder, int7);
    ConfigTableBuilder.addInt6(builder, int6);
    ConfigTableBuilder.addInt5(builder, int5);
    ConfigTableBuilder.addInt4(builder, int4);
    ConfigTableBuilder.addInt3(builder, int3);
    ConfigTableBuilder.addByte2(builder, byte2);
    ConfigTableBuilder.addByte1(builder, byte1);
    ConfigTableBuilder.addByte0(builder, byte0);
    return ConfigTableBuilder.endConfigTable(builder);
  }
}
