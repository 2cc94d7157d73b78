package app.model;

/**
 * 表示一个多维张量，包含其形状（shape）和对应的浮点数据（values）。
 *
 * 该类用于管理任意维度的数据，并提供创建和初始化张量的方法。
 * <p>
 * Represents a multi-dimensional tensor with its shape and associated float data.
 * 表示一个多维张量，包含其形状（shape）和对应的浮点数据（values）。
 *
 * This class encapsulates the shape of the tensor and a flattened array
 * containing its raw float values. It provides functionality to create
 * and initialize such a tensor.
 * <p>
 * 该类用于管理任意维度的数据，并提供创建和初始化张量的方法。
 */
public final class TensorShape {

    /**
     * The shape of the tensor.
     * 每个元素代表对应维度的大小。
     *
     * Represents the size of each dimension in the tensor.
     * 每个元素代表对应维度的大小。
     *
     * Example: {3, 4, 5} means a tensor with 3 x 4 x 5 dimensions.
     * 例如：{3, 4, 5} 表示一个 3 x 4 x 5 的张量。
     */
    public int[] shape;

    /**
     * The total number of elements in the tensor.
     * 张量中的元素总数。
     */
    public int elementCount;

    /**
     * A flattened array containing the float values of the tensor.
     * 按一维排列的张量数据。
     * <p>
     * 以一维数组的形式存储张量的数值数据。
     */
    public float[] values;

    /**
     * Constructor for creating a tensor with a specified shape.
     * 用于创建张量的构造函数。
     *
     * @param shape The shape of the tensor, where each element represents
     *              the size of that dimension.
     *              张量的形状，每个元素表示该维度的大小。
     */
    public TensorShape(int[] shape) {
        // The array is stored as given, not copied, so later changes to the caller's array also
        // change this shape.
        this.shape = shape;
        // This throws for an empty shape. A zero in any dimension gives 0 elements and an empty
        // values array.
        this.elementCount = ShapeMath.product(shape); // Calculate total number of elements
        this.values = new float[this.elementCount];  // Initialize the float array
    }

    /**
     * Utility class for shape-related mathematical calculations.
     */
    public static final class ShapeMath {
        /**
         * Multiplies all dimensions; an empty shape is rejected.
         */
        public static final int product(int[] iterable) {
            // An empty shape throws here instead of returning 1 as a scalar count.
            if (iterable.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // For example, {3, 4, 5} gives 3 * 4 * 5 = 60 elements. The multiply is plain int
            // arithmetic.
            var accumulator = iterable[0];
            for (int idx = 1; idx <= iterable.length - 1; ++idx) {
                accumulator *= iterable[idx];
            }
            return accumulator;
        }
    }
}
