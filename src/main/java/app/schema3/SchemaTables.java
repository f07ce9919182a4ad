/*
 * Defines fifteen preset StyleDrawData tables, each built once during class initialization and
 * exposed through getters on the singleton INSTANCE. Every table is built from SchemaDefaults'
 * empty table. The same five argument positions are filled with five consecutive SchemaSource
 * parts, the remaining positions are null or zero, and each table passes 16645977 in the same
 * slot. Loading this class therefore initializes SchemaDefaults first. It then calls SchemaSource
 * parts 2 through 76, table by table.
 */
package app.schema3;

import app.style.StyleDrawData;

public final class SchemaTables {
  /**
   * INSTANCE is created before the TABLE_ fields are assigned. That is harmless because the
   * getters read those fields at call time, so any use after this class finishes initializing sees
   * every table set.
   */
  public static final SchemaTables INSTANCE = new SchemaTables();

  /**
   * Like every getter below, this returns the shared static table rather than building one, so all
   * callers receive the same object.
   */
  public final StyleDrawData getTable1() {
        return TABLE_1;
    }

  public final StyleDrawData getTable2() {
        return TABLE_2;
    }

  public final StyleDrawData getTable3() {
        return TABLE_3;
    }

  public final StyleDrawData getTable4() {
        return TABLE_4;
    }

  public final StyleDrawData getTable5() {
        return TABLE_5;
    }

  public final StyleDrawData getTable6() {
        return TABLE_6;
    }

  public final StyleDrawData getTable7() {
        return TABLE_7;
    }

  public final StyleDrawData getTable8() {
        return TABLE_8;
    }

  public final StyleDrawData getTable9() {
        return TABLE_9;
    }

  public final StyleDrawData getTable10() {
        return TABLE_10;
    }

  public final StyleDrawData getTable11() {
        return TABLE_11;
    }

  public final StyleDrawData getTable12() {
        return TABLE_12;
    }

  public final StyleDrawData getTable13() {
        return TABLE_13;
    }

  public final StyleDrawData getTable14() {
        return TABLE_14;
    }

  /**
   * This is the last getter; getters map one to one onto TABLE_1 through TABLE_15 by number.
   */
  public final StyleDrawData getTable15() {
        return TABLE_15;
    }

  /**
   * Uses parts 2 to 6: part4 goes in the third argument, part2 in the fourth, part3 in the
   * seventh, part6 in the ninth and part5 in the nineteenth. Arguments are evaluated left to
   * right, so getEmptyTable runs first and the part calls run in the order part4, part2, part3,
   * part6, part5.
   */
  public static final StyleDrawData TABLE_1 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part4(), SchemaSource.INSTANCE.part2(), null, null, SchemaSource.INSTANCE.part3(), null, SchemaSource.INSTANCE.part6(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part5(), null, null, null, 0, 0, null, 16645977, null);

  /**
   * Repeats the TABLE_1 layout shifted by five parts. For TABLE_n, those positions take
   * part(5n-1), part(5n-3), part(5n-2), part(5n+1) and part(5n); with n = 2 that gives parts 9, 7,
   * 8, 11 and 10.
   */
  public static final StyleDrawData TABLE_2 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part9(), SchemaSource.INSTANCE.part7(), null, null, SchemaSource.INSTANCE.part8(), null, SchemaSource.INSTANCE.part11(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part10(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_3 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part14(), SchemaSource.INSTANCE.part12(), null, null, SchemaSource.INSTANCE.part13(), null, SchemaSource.INSTANCE.part16(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part15(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_4 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part19(), SchemaSource.INSTANCE.part17(), null, null, SchemaSource.INSTANCE.part18(), null, SchemaSource.INSTANCE.part21(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part20(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_5 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part24(), SchemaSource.INSTANCE.part22(), null, null, SchemaSource.INSTANCE.part23(), null, SchemaSource.INSTANCE.part26(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part25(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_6 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part29(), SchemaSource.INSTANCE.part27(), null, null, SchemaSource.INSTANCE.part28(), null, SchemaSource.INSTANCE.part31(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part30(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_7 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part34(), SchemaSource.INSTANCE.part32(), null, null, SchemaSource.INSTANCE.part33(), null, SchemaSource.INSTANCE.part36(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part35(), null, null, null, 0, 0, null, 16645977, null);

  /**
   * With n = 8 the pattern gives parts 39, 37, 38, 41 and 40. All other arguments match every
   * other table.
   */
  public static final StyleDrawData TABLE_8 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part39(), SchemaSource.INSTANCE.part37(), null, null, SchemaSource.INSTANCE.part38(), null, SchemaSource.INSTANCE.part41(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part40(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_9 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part44(), SchemaSource.INSTANCE.part42(), null, null, SchemaSource.INSTANCE.part43(), null, SchemaSource.INSTANCE.part46(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part45(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_10 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part49(), SchemaSource.INSTANCE.part47(), null, null, SchemaSource.INSTANCE.part48(), null, SchemaSource.INSTANCE.part51(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part50(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_11 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part54(), SchemaSource.INSTANCE.part52(), null, null, SchemaSource.INSTANCE.part53(), null, SchemaSource.INSTANCE.part56(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part55(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_12 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part59(), SchemaSource.INSTANCE.part57(), null, null, SchemaSource.INSTANCE.part58(), null, SchemaSource.INSTANCE.part61(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part60(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_13 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part64(), SchemaSource.INSTANCE.part62(), null, null, SchemaSource.INSTANCE.part63(), null, SchemaSource.INSTANCE.part66(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part65(), null, null, null, 0, 0, null, 16645977, null);

  public static final StyleDrawData TABLE_14 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part69(), SchemaSource.INSTANCE.part67(), null, null, SchemaSource.INSTANCE.part68(), null, SchemaSource.INSTANCE.part71(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part70(), null, null, null, 0, 0, null, 16645977, null);

  /**
   * This is the final table: with n = 15 it uses parts 74, 72, 73, 76 and 75, so part76 is the
   * highest part referenced. A TABLE_16 following the same pattern would take parts 79, 77, 78, 81
   * and 80.
   */
  public static final StyleDrawData TABLE_15 = StyleDrawData.build(SchemaDefaults.getEmptyTable(), 0L, SchemaSource.INSTANCE.part74(), SchemaSource.INSTANCE.part72(), null, null, SchemaSource.INSTANCE.part73(), null, SchemaSource.INSTANCE.part76(), null, null, null, 0L, null, null, null, 0, 0, SchemaSource.INSTANCE.part75(), null, null, null, 0, 0, null, 16645977, null);
}
