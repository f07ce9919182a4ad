/*
 * Seven fixed ints set in a static block, so none is a compile-time constant. They cannot serve as
 * switch case labels. The first five values are consecutive, as are the last two.
 */
package res.ids;

public abstract class StringIds {
   public static final int idFirst;
   public static final int idSecond;
   public static final int idThird;
   public static final int idFourth;
   public static final int idFifth;
   public static final int idSixth;
   public static final int idSeventh;

   static {
      idFirst = 2131886084;
      idSecond = 2131886085;
      idThird = 2131886086;
      idFourth = 2131886087;
      idFifth = 2131886088;
      idSixth = 2131886120;
      idSeventh = 2131886121;
   }
}
