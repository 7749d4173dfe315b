/*
 * Holds groups of integer resource values, one public array per custom view or component, used
 * when reading styled attributes. Android's obtainStyledAttributes takes such an array and returns
 * a TypedArray whose index i holds the value for the array's element i. Nothing here computes
 * anything; the arrays are plain constants, so the order of their elements is what readers depend
 * on.
 */
package ag.app.android.aeroguest;

/**
 * Every array keeps its values in ascending order, including the two whose first entry is far
 * smaller than the rest. Inserting a value into a group shifts the index of every later entry in
 * that group.
 */
public final class R$styleable {
  public static final int[] AGTextView = new int[] { 2130968640, 2130968856, 2130969232, 2130969233, 2130969483, 2130969484, 2130969490, 2130969879 };
  
  public static final int[] AgButton = new int[] { 2130968678, 2130968746, 2130968748, 2130968749, 2130968751, 2130968758, 2130968759, 2130968760, 2130969485, 2130969486 };
  
  public static final int[] AgImageButton = new int[] { 2130968753, 2130969274 };
  
  public static final int[] AgSingleStepper = new int[] { 2130969550, 2130969551, 2130969581, 2130969582, 2130970032, 2130970110 };
  
  public static final int[] AgTextButton = new int[] { 2130969213, 2130969968, 2130970013 };
  
  public static final int[] CustomEditText = new int[] { 2130968578, 2130968579, 2130968585, 2130968586, 2130969276 };
  
  /**
   * In a single-entry group like this one, the one value is read at index 0 of the resulting
   * TypedArray.
   */
  public static final int[] DateField = new int[] { 2130969296 };
  
  public static final int[] Disclaimer = new int[] { 2130969081 };
  
  public static final int[] FloatingButtonComponent = new int[] { 2130969270 };
  
  public static final int[] FloorText = new int[] { 2130969183 };
  
  public static final int[] IconWithDescription = new int[] { 2130969256, 2130969257 };
  
  public static final int[] MaterialAGTextView = new int[] { 2130968589, 2130968590, 2130968591 };
  
  /**
   * The literal spans three lines but forms one group of fourteen values; the position in the
   * array, not the line, decides the index each value is read at.
   */
  public static final int[] MaterialEditText = new int[] { 
      16844118, 2130968576, 2130968577, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130969218, 2130969247, 
      2130969531, 2130969536, 2130969537, 2130970027 };
  
  public static final int[] MinibarItem = new int[] { 2130968634, 2130969077, 2130969230, 2130969246, 2130969266 };
  
  public static final int[] NavBar = new int[] { 2130968633, 2130968710, 2130968942, 2130969720, 2130969721, 2130969853, 2130969859 };
  
  public static final int[] OpeningHourTimeItem = new int[] { 2130969129, 2130969900 };
  
  public static final int[] PasswordField = new int[] { 2130969661 };
  
  public static final int[] PhoneNumberField = new int[] { 2130970128, 2130970129 };
  
  public static final int[] RangeSliderItem = new int[] { 2130969549, 2130969578, 2130969809 };
  
  public static final int[] SelectableBubbleItem = new int[] { 2130969067, 2130969801, 2130969849, 2130969876, 2130969877 };
  
  public static final int[] SignUpFieldsComponent = new int[] { 2130969863 };
  
  public static final int[] SnackbarLayout = new int[] { 
      16843039, 2130968629, 2130968649, 2130968683, 2130968686, 2130968687, 2130969117, 2130969543 };
  
  public static final int[] StarRating = new int[] { 2130968711, 2130969066, 2130969800, 2130969894 };
  
  public static final int[] StepProgressBar = new int[] { 2130969696 };
  
  public static final int[] Stepper = new int[] { 2130969910, 2130969911, 2130969912 };
  
  public static final int[] TextButtonWithArrow = new int[] { 2130968654, 2130968655 };
  
  public static final int[] UnderlinedItem = new int[] { 2130968732, 2130969309, 2130969326, 2130969331, 2130969847, 2130969857, 2130969858, 2130970119 };
}
