/*
 * Builds FlatBuffers tables with the project's builders and reads each field back by slot through
 * a small Table subclass. It checks that values land in their slots and that absent fields stay
 * absent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import org.junit.Test;

public class TableBuildersTest {

    /** Reads the fields of a finished buffer's root table by slot. */
    static final class Reader extends Table {
        Reader(FlatBufferBuilder builder, int root) {
            // finish writes the root table offset at the start of the buffer, and bb_pos follows
            // that offset to the table. The table's first int is the signed distance back to its
            // vtable.
            builder.finish(root);
            bb = builder.dataBuffer();
            bb_pos = bb.position() + bb.getInt(bb.position());
            vtable_start = bb_pos - bb.getInt(bb_pos);
            vtable_size = bb.getShort(vtable_start);
        }

        /**
         * Vtable entries start 4 bytes in, after the vtable and table sizes, with 2 bytes per
         * slot, so slot 3 is at 10. A zero entry means the field was not stored.
         */
        boolean has(int slot) {return __offset(4 + 2 * slot) != 0;}
        int at(int slot) {return bb_pos + __offset(4 + 2 * slot);}
        String string(int slot) {return __string(at(slot));}
        /**
         * Follows the vector offset, then reads element i as a 4-byte string offset.
         */
        String element(int slot, int i) {return __string(__vector(__offset(4 + 2 * slot)) + 4 * i);}
    }

    @Test
    public void configTableKeepsEachValueInItsSlot() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        Reader table = new Reader(builder, ConfigTableBuilder.createConfigTable(builder,
                (byte) 1, (byte) 2, (byte) 0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));

        assertEquals(1, table.getByteBuffer().get(table.at(0)));
        assertEquals(2, table.getByteBuffer().get(table.at(1)));
        // A zero byte equals the default, which the builder does not store.
        assertFalse(table.has(2));
        for (int slot = 3; slot <= 12; slot++) {
            assertEquals(slot, table.getByteBuffer().getInt(table.at(slot)));
        }
    }

    @Test
    public void recordHoldsItsOffsetsAndTheIntInSlotThree() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int[] strings = new int[7];
        // Strings are built before the table is started, because FlatBuffers does not allow
        // building objects inside an open table.
        for (int i : new int[] {0, 1, 4, 5, 6}) {
            strings[i] = builder.createString("s" + i);
        }
        Reader record = new Reader(builder, FbTableBuilder.createRecord(builder,
                strings[0], strings[1], 0, 42, strings[4], strings[5], strings[6]));

        for (int i : new int[] {0, 1, 4, 5, 6}) {
            assertEquals("s" + i, record.string(i));
        }
        // Passing offset 0 for slot 2 leaves that field unset.
        assertFalse(record.has(2));
        assertEquals(42, record.getByteBuffer().getInt(record.at(3)));
    }

    @Test
    public void listTableHoldsLongsAVectorInOrderAndAnOffset() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int vector = ListTableBuilder.createTable3(builder,
                new int[] {builder.createString("first"), builder.createString("second")});
        int name = builder.createString("name");
        ListTableBuilder.startTable(builder);
        ListTableBuilder.addLong0(builder, 7L);
        // 2 to the power 40 checks that all 64 bits are kept.
        ListTableBuilder.addLong1(builder, 1L << 40);
        ListTableBuilder.addOffset2(builder, vector);
        ListTableBuilder.addOffset3(builder, name);
        Reader list = new Reader(builder, ListTableBuilder.endListTable(builder));

        assertEquals(7L, list.getByteBuffer().getLong(list.at(0)));
        assertEquals(1L << 40, list.getByteBuffer().getLong(list.at(1)));
        // The vector keeps its input order.
        assertEquals("first", list.element(2, 0));
        assertEquals("second", list.element(2, 1));
        assertEquals("name", list.string(3));
    }
}
