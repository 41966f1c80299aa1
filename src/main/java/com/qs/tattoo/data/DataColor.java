/*
 * Builds a 6-by-10 grid of opaque colours from the R, G and B columns of data/colors.csv, in row
 * order after the header.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

public class DataColor {
	public Color[][] allcl = new Color[6][10];
	float redValue, greenValue, blueValue, alphaValue;
	int redIndex, greenIndex, blueIndex, alphaIndex;

	public DataColor() {
		FileHandle file = Gdx.files.internal("data/colors.csv");
		String csv = file.readString().replace("\r\n", "\n").replace("\r", "\n");
		String[] wholeGroups = csv.split("\n");

		if (wholeGroups.length > 0) {
			String[] fila = wholeGroups[0].split(",");

			for (int i = 0; i < fila.length; i++) {
				if (fila[i].equals("R"))
					redIndex = i;
				else if (fila[i].equals("G"))
					greenIndex = i;
				else if (fila[i].equals("B"))
					blueIndex = i;
			}

			for (int i = 1; i < wholeGroups.length; i++) {
				fila = wholeGroups[i].split(",");

				// Channels are stored 0 to 255 and scaled to 0..1, e.g. 128 becomes about 0.502; a
				// column missing from the header stays at index 0.
				redValue = Float.parseFloat(fila[redIndex]) / 255;
				greenValue = Float.parseFloat(fila[greenIndex]) / 255;
				blueValue = Float.parseFloat(fila[blueIndex]) / 255;

				// Data row i lands at [(i-1)/10][(i-1)%10], so row 13 goes to [1][2].
				allcl[(i - 1) / 10][(i - 1) % 10] = new Color(redValue, greenValue, blueValue, 1f);
			}
		}
	}

}
