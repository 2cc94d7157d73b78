package app.core;

import com.google.android.gms.internal.ads.dv1;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.gy0;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.lk2;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.zn0;
import com.google.android.gms.internal.ads.zo0;

import java.util.Collections;
import java.util.Set;

import barcode.EncodeContext;
import barcode.Encoder;
import kotlin.jvm.internal.Intrinsics;
import app.model.TensorShape;

public class TensorOps implements Encoder, zn0, dv1 {


	public static final void addInPlace(TensorShape t, TensorShape b)
	{
		Intrinsics.checkNotNull(b, "b");
		final int d0 = t.shape[0];
		final int d1 = t.shape[1];
		final int d2 = t.shape[2];

		final float[] a = t.values;
		final float[] bV = b.values;

		for (int x = 0; x < d0; x++)
		{
			for (int y = 0; y < d1; y++)
			{
				for (int z = 0; z < d2; z++)
				{
					a[x * d1 * d2 + y * d2 + z] += bV[z];
				}
			}
		}
	}

	public static final TensorShape matMul(TensorShape t, TensorShape w)
	{
		Intrinsics.checkNotNull(w, "w");
		final int d0 = t.shape[0];
		final int d1 = t.shape[1];
		final int d2 = t.shape[2];
		final int d0W = w.shape[0];
		final int d1W = w.shape[2];
		final int d2W = d1 - d0W + 1;

		final TensorShape out = new TensorShape(new int[]{d0, d2W, d1W});

		final float[] a = t.values;
		final float[] b = out.values;
		final float[] c = w.values;

		for (int networkInput = 0; networkInput < d0; networkInput++)
		{
			for (int input_size = 0; input_size < d1W; input_size++)
			{
				for (int feat2 = 0; feat2 < d2W; feat2++)
				{
					float val = 0;
					for (int window = 0; window < d0W; window++)
					{
						for (int inMap = 0; inMap < d2; inMap++)
						{
							val += a[networkInput * d1 * d2 + (window + feat2) * d2 + inMap] * c[window * d2 * d1W + inMap * d1W + input_size];
						}
					}
					b[networkInput * d2W * d1W + feat2 * d1W + input_size] = val;
				}
			}
		}
		return out;
	}

	public static final TensorShape denseLayer(TensorShape t, TensorShape w, TensorShape b)
	{
		Intrinsics.checkNotNull(w, "w");
		Intrinsics.checkNotNull(b, "b");
		final int d0 = t.shape[0];
		final int d1B = b.shape[0];
		final int d0W = w.shape[0];
		final int d1W = w.shape[1];
		final TensorShape out = new TensorShape(new int[]{d0, d1W});

		final float[] a = t.values;
		final float[] c = w.values;
		final float[] b2 = out.values;

		for (int networkInput = 0; networkInput < d0; networkInput++)
		{
			for (int input_size = 0; input_size < d1W; input_size++)
			{
				b2[networkInput * d1W + input_size] = 0;
				for (int feat2 = 0; feat2 < d0W; feat2++)
				{
					b2[networkInput * d1W + input_size] += a[networkInput * d0W + feat2] * c[feat2 * d1W + input_size];
				}
			}
		}
		final float[] b1 = b.values;
		for (int x = 0; x < d0; x++)
		{
			for (int y = 0; y < d1B; y++)
			{
				b2[x * d1B + y] += b1[y];
			}
		}
		return out;
	}

	public static final void flatten(TensorShape t)
	{
		if (1 >= t.shape.length) return;
		int leftOver = 1;
		for (int i = 1; i < t.shape.length; i++)
		{
			leftOver *= t.shape[i];
		}
		t.shape = new int [] { t.shape[0], leftOver};

		final int targetCapacity = TensorShape.ShapeMath.product(t.shape);

		final float[] newData = new float[targetCapacity];
		System.arraycopy(t.values, 0, newData, 0, Math.min(t.elementCount, targetCapacity));
		t.values = newData;
		t.elementCount = targetCapacity;
	}

	// Pool over length of input data
	public static final TensorShape maxPool(TensorShape t, int poolSize)
	{
		final int networkInputs = t.shape[0];
		final int layer1_size = t.shape[1];
		final int input_size = t.shape[2];
		final int outputLength = layer1_size - poolSize + 1;
		final TensorShape out = new TensorShape(new int[]{networkInputs, outputLength, input_size});
		final float[] a = t.values;
		final float[] b = out.values;
		for (int networkInput = 0; networkInput < networkInputs; networkInput++)
		{
			for (int feat = 0; feat < input_size; feat++)
			{
				for (int wordPos = 0; wordPos < outputLength; wordPos++)
				{
					final int targetIndex = networkInput * outputLength * input_size + wordPos * input_size + feat;
					final int windowStart = networkInput * layer1_size * input_size + wordPos * input_size + feat;
					b[targetIndex] = -Float.MAX_VALUE;

					for (int window = 0; window < poolSize; window++)
					{
						b[targetIndex] = Math
							.max(b[targetIndex], a[windowStart + window * input_size]);
					}
				}
			}
		}
		return out;
	}

	public final static void reluInPlace(TensorShape t)
	{
		final float[] a = t.values;
		for (int i = 0, len = a.length; i < len; i++)
		{
			if (a[i] < 0)
			{
				a[i] = 0;
			}
		}
	}

	public static final TensorShape transpose(TensorShape t)
	{
		final int d0 = t.shape[0];
		final int d1 = t.shape[1];

		final TensorShape out = new TensorShape(new int[]{d1, d0});
		final float[] a = t.values;
		final float[] b = out.values;

		for (int i = 0; i < d0; i++)
		{
			for (int j = 0; j < d1; j++)
			{
				b[j * d0 + i] = a[i * d1 + j];
			}
		}
		return out;
	}

	public static final TensorShape transpose3d(TensorShape t)
	{
		final int d0 = t.shape[0];
		final int d1 = t.shape[1];
		final int d2 = t.shape[2];
		final TensorShape out = new TensorShape(new int[]{d2, d1, d0});
		final float[] a = t.values;
		final float[] b = out.values;
		for (int i = 0; i < d0; i++)
		{
			for (int j = 0; j < d1; j++)
			{
				for (int k = 0; k < d2; k++)
				{
					b[j * d0 + k * d0 * d1 + i] = a[j * d2 + i * d1 * d2 + k];
				}
			}
		}
		return out;
	}

	public static TensorOps current;
	public static final TensorOps defaultInstance = new TensorOps();
	public static final TensorOps alternateInstance = new TensorOps();

	public static int incrementIndex(int index)
	{
		switch(index)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 7;
			default:
				return 0;
		}
	}

	public static final Set createListeners(gy0 clock, m60 provider)
	{
		if ((Boolean) jm.a.d()) return Collections.singleton(new zo0(clock, provider));
		return Collections.emptySet();
	}

	@Override
	public void encode(EncodeContext context) {
		StringBuilder buf = new StringBuilder();
		buf.append('\u0000');
		while (context.hasMore()) {
			buf.append(context.next());
			context.pos++;
			int newMode = em0.k(context.data, context.pos, 5);
			if (newMode != 5) {
				context.newEncoding = 0;
				break;
			}
		}
		int datacount = buf.length();
		int headerSize = datacount - 1;
		int currentSize = headerSize + context.getCodewordCount() + 1;
		context.updateSymbolInfo(currentSize);
		boolean mustPad = (context.symbolInfo.capacity - currentSize) > 0;
		if (context.hasMore() || mustPad) {
			if (headerSize <= 249) {
				buf.setCharAt(0, (char) headerSize);
			} else if (headerSize <= 1555) {
				buf.setCharAt(0, (char) (headerSize / 250 + 249));
				buf.insert(1, (char) (headerSize % 250));
			} else {
				throw new IllegalStateException(
					"Message length not in valid ranges: " + headerSize);
			}
		}
		for (int i = 0, c = buf.length(); i < c; i++) {
			char ch = (char) (buf.charAt(i) + ((context.getCodewordCount() + 1) * 149 % 255 + 1));
			if (ch > 255) {
				ch -= 256;
			}
			context.writeChar(ch);
		}
	}



	@Override
	public Object zza_3() {
		return new lk2();
	}

	@Override
	public void zza(Object instance) {
		((vr)instance).zzc();
	}
}
