/*
 * Builds one FlatBuffers table with seven slots: slots 0–2 and 4–6 hold offsets to objects already
 * written to the builder, and slot 3 holds a plain int. createRecord opens the table, fills every
 * slot through the add helpers and closes it with endRecord. The helpers can also be called one by
 * one between builder.startObject(7) and endRecord.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FbTableBuilder extends Table {
    /**
     * Each offset argument must come from an object finished in the same builder before this call,
     * because FlatBuffers does not allow a nested object to be built while a table is open.
     */
    public static int createRecord(FlatBufferBuilder builder,
                                   int field0,
                                   int field1,
                                   int field2,
                                   int field3,
                                   int field4,
                                   int field5,
                                   int field6){
        // The 7 sets the vtable size, so every slot index passed to the add helpers must be
        // between 0 and 6.
        builder.startObject(7);
        addField6(builder, field6);
        addField5(builder, field5);
        addField4(builder, field4);
        addIntField3(builder, field3);
        addField2(builder, field2);
        addField1(builder, field1);
        addField0(builder, field0);
        return endRecord(builder);
    }

    public static void addField1(FlatBufferBuilder builder, int offset) {
        // With a default of 0, the builder skips the field when the value equals 0 (unless
        // forceDefaults is on), so a reader sees that slot as absent.
        builder.addOffset(1, offset, 0);
    }

    public static void addField2(FlatBufferBuilder builder, int offset) {
        builder.addOffset(2, offset, 0);
    }

    public static void addIntField3(FlatBufferBuilder builder, int value) {
        // Slot 3 is the only scalar slot, and a value of 0 is dropped and reads back as the
        // default 0.
        builder.addInt(3, value, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int offset) {
        builder.addOffset(4, offset, 0);
    }

    public static void addField5(FlatBufferBuilder builder, int offset) {
        builder.addOffset(5, offset, 0);
    }

    public static void addField6(FlatBufferBuilder builder, int offset) {
        builder.addOffset(6, offset, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int offset) {
        builder.addOffset(0, offset, 0);
    }

    public static int endRecord(FlatBufferBuilder builder) {
        // Returns this table's offset, which can be stored in another table or passed to finish.
        return builder.endObject();
    }
}
