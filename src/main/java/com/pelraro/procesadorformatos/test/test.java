/*
 * Runs unrelated snippets on literal values in main, printing intermediate results: taking six
 * characters from an RFC-like string, checking a product code against a list, finding the largest
 * delay in a two-character history, adding members to a comma-separated row, truncating a history
 * to 24 characters, testing a prefix, and counting history digits to build coded fields in a
 * StringBuffer.
 */
package com.pelraro.procesadorformatos.test;

public class test {
	public test() {
		super();
	}

	public static void main(String[] args) {
		int iProd = 29;
		boolean isEnriquecimiento = false;
		
		String aux = "PELJ741104AB1";
		// Only strings of 10 to 13 characters are used; substring(4,10) takes the six characters
		// after the first four and prefixes them with 19.
		if (aux.length() > 9 && aux.length() < 14) {
			String pasoF = "19" + aux.substring(4,10);
			System.out.println("Fnac : " + pasoF);
		}
		// isEnriquecimiento is true unless iProd is one of the nine listed codes; with 29 it ends
		// false.
		if (iProd != 2 && iProd != 24 && iProd != 29
				&& iProd != 33 && iProd != 21 && iProd != 22
				&& iProd != 20 && iProd != 30 && iProd != 73)
		 {

			isEnriquecimiento = true;
		} else {
			isEnriquecimiento = false;
		}
		
		
		String hp = " V V01--020304-- V01";
		String periodo = "";
		boolean calcula = true;
		int peorAtraso = 0;
		int pasoPer = 0;
		int noPagosVenc = 0;		
		// The history is consumed two characters at a time, so an odd length makes substring(0, 2)
		// throw on the last character. Blank, dash and " V" pairs are skipped; here 01, 02, 03, 04
		// and 01 give a worst delay of 4 and five overdue payments.
		while (hp.length() > 0) {
			periodo = hp.substring(0, 2);
			System.out.println("Periodo: " + periodo);
			calcula = true;
			if (periodo.equals("  ")) {
				calcula = false;
			}
			if (periodo.equals("--")) {
				calcula = false;
			}
			if (periodo.equals(" V")) {
				calcula = false;
			}
			if (calcula) {
				try {
					pasoPer = Integer.parseInt(periodo);
					if (pasoPer > peorAtraso) {
						peorAtraso = pasoPer;
					}
					noPagosVenc++;
				} catch (Exception e) {
					// A pair that is not skipped but is not a number, such as " 1", is printed as
					// an error and neither counted nor compared.
					e.printStackTrace();
				}
			}
			hp = hp.substring(2, hp.length());
			System.out.println("HP: " + hp);

		}
		System.out.println("PeorAtraso: " + peorAtraso + " NoPagosVenc: " + noPagosVenc);
		String members = "456";
		String rowHHEnquiry = "HouseholdEnquiry,456,2015-03-17,";
		String[] sMem  = members.split(",");
		if (sMem != null) {
			for (int x=0; x<sMem.length; x++) {
				String member = sMem[x];
				// A member is matched as a whole comma-delimited field, so it is not added again
				// only when that field is already in the row.
				if (member != null && member.length() > 0 && rowHHEnquiry.indexOf("," + member + ",") < 0) {
					rowHHEnquiry = rowHHEnquiry + "HouseholdEnquiry," + member + ",,";
				}
			}
			// A trailing double comma left by an appended member is cut to one; the sample row
			// already holds 456, so nothing is appended or cut.
			if (rowHHEnquiry.endsWith(",,")) {
				rowHHEnquiry = rowHHEnquiry.substring(0, rowHHEnquiry.length() -1);
			}
		}
		System.out.println(rowHHEnquiry);
		String paso = "123";
		// indexOf matches any substring, not whole fields, so 123 would also be found inside 1234.
		if (members.indexOf(paso) < 0) {
			System.out.println("NO Existe");
		} else {
			System.out.println("Existe");
		}
		String x1 = " V";
		String x2 = "";
		x2 = (x1 == null ? "" : x1);
		System.out.println("Result: " + x2);
		String hist = " V 1 2 3 4 5 6 7 8 9 1 2 3 4 5 6 7 8";
		System.out.println("Lenght: " + hist.length());
		// The sample is 36 characters, so it is cut to its first 24.
		if (hist.length() <= 24) {
			System.out.println("Directo");
		} else {
			hist = hist.substring(0, 24);
			System.out.println("Sobrepasa: " + hist);
		}
		
		String xIni = "INTLWDDFWEWW";
		String xIndex = "NTLXXXX";
		boolean bResult = xIni.startsWith("INTL");
		int iResult = xIndex.indexOf("INTL");
		if (xIni.startsWith("INTL")) 
			System.out.println("Awui-wui");
		else System.out.println("ni madres");
		
		System.out.println("bResult: " + bResult);
		System.out.println("iResult: " + iResult);
		StringBuffer sb = new StringBuffer();
		String historico = "XX99965432222221111X2111";
		String proc = "";
		int procI = 0; 
		int mop2 = 0;
		int mop3 = 0;
		int mop4 = 0;
		int mop5 = 0;
		int mopG = 0;  
		int posiG = 0;
		int posi = 0;
		String xdatef = "29022012";
		String FechaResult = "";
		int monthDiff = 0;
		// Digits 2, 3, 4 and 5 or above are counted separately, and mopG keeps the highest digit
		// with posiG its first position; the sample gives 9 at position 2 and counts 7, 1, 1 and
		// 5.
		if (historico != null && historico.length() > 0) {
			while (historico.length() > 0) {
				proc = historico.substring(0, 1);
				boolean numeric = false;
				numeric = proc.matches("[0-9]");
				if (numeric) {
					procI = Integer.parseInt(proc);
					if (procI == 2) {
						mop2++;
					} else if (procI == 3) {
						mop3++;
					} else if (procI == 4) {
						mop4++;
					} else if (procI >= 5) {
						mop5++;
					}
					if (procI > mopG) {
						mopG = procI;
						posiG = posi;
					}
				}
				historico = historico.substring(1, historico.length());
				posi++;
			}
		}
		String temp2 = Integer.toString(mop2);
		String temp3 = Integer.toString(mop3);
		String temp4 = Integer.toString(mop4);
		String temp5 = Integer.toString(mop5);
		String tempG = Integer.toString(mopG);
		sb.append("3202");
		sb.append(mop2);
		sb.append("3302");
		sb.append(mop3);
		sb.append("3402");
		sb.append(mop4);
		sb.append("3502");
		sb.append(mop5);
		sb.append("36010");
		if (mopG > 0) {

			if (xdatef != null && xdatef.length() == 8) {
				String xday = xdatef.substring(0,2);
				String xmonth = xdatef.substring(2,4);
				String xyear = xdatef.substring(4,8);
				int iyear = 0;
				int imonth = 0;
				int iday = 0;
				// Steps back posiG months from the month of xdatef (ddMMyyyy): 2 minus 2 gives 0,
				// which means month 12 of the previous year.
				monthDiff = Integer.parseInt(xmonth) - posiG;
			    if (monthDiff == 0)  {
			    	iyear = Integer.parseInt(xyear) - 1;
			    	imonth = 12;
			    	iday = Integer.parseInt(xday);
				  } else if (monthDiff > 0) {
					  iyear = Integer.parseInt(xyear);
					  imonth = monthDiff;
					  if (imonth == 2 && Integer.parseInt(xday) > 28) {
					      iday = 28;
					  } else if (Integer.parseInt(xday) > 30) {
						    iday = 30;
					  } else {
					    	iday = Integer.parseInt(xday);
					   }
				   } else if (monthDiff < 0) {
					    iyear = Integer.parseInt(xyear);
					    // Adds 12 months and subtracts a year until the month is positive, so -3
					    // becomes 9 of the year before; the day is capped at 28 in February and 30
					    // otherwise.
					    while (monthDiff <= 0) {
					        iyear = iyear - 1;
					        monthDiff = monthDiff + 12;
					        imonth = monthDiff;
					        if (imonth == 2 && Integer.parseInt(xday) > 28) {
				                iday = 28;
						    } else if (Integer.parseInt(xday) > 30) {
							    iday = 30;
						    } else {
							   iday = Integer.parseInt(xday);
							}
					    }
				   }
			        if (imonth == 0) {
					   imonth = Integer.parseInt(xmonth);
				    }
			        if (imonth == 2 && iday > 28) {
					  iday = 28;
			        }

			        FechaResult = "";
			        FechaResult = "" + iday + " " + imonth + " " + Integer.toString(iyear);
			        System.out.println("Valor Fecha: " + FechaResult);
				    // The field is written as 37, then the decimal length of the date text, then
				    // the text itself.
				    sb.append("37");
				    sb.append(FechaResult.length());
					sb.append(FechaResult);
			}
		}
		sb.append("3802");
		sb.append(mopG);
	}
	

}
