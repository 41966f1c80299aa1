/*
 * Loads body-part asset names from data/bodypart.csv into three parallel arrays, one entry per
 * data row, after finding the pic_name, cover_name and back_name columns in the header.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class DataBody {
	int bodynum;
	public String[] pic;
	public String[] cov;
	public String[] bak;

	String spic = "pic_name";
	String scov = "cover_name";
	String sbak = "back_name";
	
	int ipic;
	int icov;
	int ibak;

	public DataBody() {
		
		FileHandle file = Gdx.files.internal("data/bodypart.csv");
		String csv = file.readString().replace("\r\n", "\n").replace("\r", "\n");
		String[] wholeGroups = csv.split("\n");
		
		// Header excluded; split drops trailing empty strings, so a final newline adds no row.
		bodynum = wholeGroups.length - 1;

		pic = new String[bodynum];
		cov = new String[bodynum];
		bak = new String[bodynum];

		String[] fila1 = wholeGroups[0].split(",");
		// A header lacking one of these names leaves its index at 0, so that field reads column 0.
		for (int i = 0; i < fila1.length; i++) {
			if (fila1[i].equals(spic))
				ipic = i;
			if (fila1[i].equals(scov))
				icov = i;
			if (fila1[i].equals(sbak))
				ibak = i;
		}

		for (int i = 1; i < wholeGroups.length; i++) {
			String[] fila = wholeGroups[i].split(",");
			
			pic[i - 1] = fila[ipic];
			cov[i - 1] = fila[icov];
			bak[i - 1] = fila[ibak];
		}

	}

}
