package resources;

public abstract class ResourceIds {
    /**
     * Keep each value equal to the hex in its field name, e.g. 0x7f070145 is 2131165509.
     */
    public static final int resource7f070145 = 2131165509;
    public static final int resource7f070166 = 2131165542;
    public static final int resource7f07016e = 2131165550;
    public static final int resource7f07017e = 2131165566;
    public static final int resource7f070194 = 2131165588;
    public static final int resource7f07019c = 2131165596;
    public static final int resource7f07019f = 2131165599;
    public static final int resource7f0701aa = 2131165610;
    public static final int resource7f0701d8 = 2131165656;
    public static final int resource7f0701da = 2131165658;
}
