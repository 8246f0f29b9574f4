// Stand-in for ConstraintLayout's HelperWidget: a widget that refers to other widgets.
package constraint.layout;

public class HelperWidget extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetsCount = 0;
}
