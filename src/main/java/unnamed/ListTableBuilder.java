/*
 * Builds a four-field FlatBuffers table of two longs and two offsets through startTable, the add
 * methods and then endListTable; createTable3 builds a vector of offsets.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ListTableBuilder extends Table {
  public static void startTable(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addLong0(FlatBufferBuilder builder, long long0) { builder.addLong(0, long0, 0L); }
  public static void addLong1(FlatBufferBuilder builder, long long1) { builder.addLong(1, long1, 0L); }
  public static void addOffset2(FlatBufferBuilder builder, int offset2) { builder.addOffset(2, offset2, 0); }
  public static void addOffset3(FlatBufferBuilder builder, int offset3) { builder.addOffset(3, offset3, 0); }
  public static int endListTable(FlatBufferBuilder builder) {
    return builder.endObject();
  }
  public static int createTable3(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // FlatBuffers writes back to front, so adding the items from last to first leaves data[0] as
    // the vector's first element.
    for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
    return builder.endVector();
  }
}
