/*
 * List item subclass that supplies its default margin and layout resource ids from app.res3 to
 * ListItemBase.
 */
package ui.list;

import android.content.Context;

import app.res3.DimenIds;
import app.res3.LayoutIds;

public class ListItemConfig extends ui.base.ListItemBase
{
    public ListItemConfig(Context context)
    {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId()
    {
        return DimenIds.itemDefaultMargin;
    }

    @Override
    public int getItemLayoutResId()
    {
        return LayoutIds.itemLayout;
    }
}
