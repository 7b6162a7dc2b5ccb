/*
 * Calls Mapeador.mapper with the key TDom, the flag true and six sample values, printing each
 * result numbered 1 to 6.
 */
package com.pelraro.procesadorformatos.test;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;

public class TestMapper {
	public TestMapper() {
		super();
	}

	public static void main(String[] args) {
		String aux = "";
		String valor = "";
		
		try {
			Mapeador mapper = new Mapeador();
			
			// The empty assignment is overwritten at once, so the first call receives ND.
			valor = "";
			valor = "ND";
			aux = mapper.mapper("TDom", valor,true);
			System.out.println("Result 1: " + aux);
			
			valor = "22";
			aux = mapper.mapper("TDom", valor,true);			
			System.out.println("Result 2: " + aux);
			
			valor = "C";
			aux = mapper.mapper("TDom", valor,true);			
			System.out.println("Result 3: " + aux);
			
			valor = "YY";
			aux = mapper.mapper("TDom", valor,true);			
			System.out.println("Result 4: " + aux);
			
			valor = "O";
			aux = mapper.mapper("TDom", valor,true);			
			System.out.println("Result 5: " + aux);			

			valor = "N";
			aux = mapper.mapper("TDom", valor,true);			
			System.out.println("Result 6: " + aux);			
			
		} catch (Exception e) {
			// An exception from any call stops the remaining calls, so later results are not
			// printed.
			e.printStackTrace();
		}

	}
}
