/*
 * Passes one fixed history string to ConvertidorFormatos.determinaPeorAtraso and prints the
 * returned value, or the stack trace if the call throws.
 */
package com.pelraro.procesadorformatos.test;

import com.pelraro.procesadorformatos.util.ConvertidorFormatos;

public class TestPeorAtraso {
	public TestPeorAtraso() {
		super();
	}

	public static void main(String[] args) {
		String xResult = "";
		String sHistoricoBC = "X1XXXUUUUU9675555555558";
	
		try {
			ConvertidorFormatos cf = new ConvertidorFormatos();

			xResult = cf.determinaPeorAtraso(sHistoricoBC);

			System.out.println("Valor PA: " + xResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
