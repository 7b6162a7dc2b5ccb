/*
 * Prints the current date in MMMyy form in upper case, then builds two CuentaVO accounts and
 * passes them to ConvertidorFormatos.respuestaINTLAutentica, printing the StringBuffer it returns.
 * The second argument is null, and the request and header are new objects with nothing set on
 * them, so only the account values set here are supplied.
 */
package com.pelraro.procesadorformatos.test;

import com.pelraro.procesadorformatos.util.ConvertidorFormatos;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TestprodAut {
	public TestprodAut() {
		super();
	}

	public static void main(String[] args) {
		
		try {
			
			// MMM gives the abbreviated month name for the default locale and yy the last two
			// digits of the year.
			String patron = "MMMyy";
            //Creamos el objeto SimpleDateFormat
            SimpleDateFormat formato = new SimpleDateFormat(patron);
            
            Date hoy = new Date();
            String fmt = formato.format(hoy);
            System.out.println("Date FMT: " + fmt.toUpperCase());
            
			// This buffer is discarded when the report call assigns its result to sb.
			StringBuffer sb = new StringBuffer();
			
			ConvertidorFormatos cf = new ConvertidorFormatos();
			
			CuentaVO[] ctas = new CuentaVO[2];
			CuentaVO cuentaVO1 = new CuentaVO();
			CuentaVO cuentaVO2 = new CuentaVO();
			
			cuentaVO1.setFormaPagoHist("111111111111");
			cuentaVO2.setFormaPagoHist("222222222222");
			
			// setNumPagos is called again two lines below with 3 and 4, so those are the last
			// values passed for each account.
			cuentaVO1.setNumPagos(1);
			cuentaVO2.setNumPagos(2);
			
			cuentaVO1.setNumPagos(3);
			cuentaVO2.setNumPagos(4);
			
			cuentaVO1.setSaldoVencido(3500);
			cuentaVO2.setSaldoVencido(4200);
			
			cuentaVO1.setSaldoActual(3700);
			cuentaVO2.setSaldoActual(4400);
			
			cuentaVO1.setLimiteCredito(25000);
			cuentaVO2.setLimiteCredito(33000);
			
			cuentaVO1.setCreditoMaximo(25000);
			cuentaVO2.setCreditoMaximo(33000);
			
			cuentaVO1.setNombreOtorgante("BANCOSYY");
			cuentaVO2.setNombreOtorgante("BANCOSXX");
			
			cuentaVO1.setClaveUnidadMonetaria("MX");
			cuentaVO2.setClaveUnidadMonetaria("MX");
		
			ctas[0] = cuentaVO1;
			ctas[1] = cuentaVO2;
			
			// The report of the authentication product, with an empty header and applicant.
			sb = cf.respuestaINTLAutentica(ctas, null, new SolicitudVO[] { new SolicitudVO() }, new EncabezadoVO());
		
			System.out.println("Result: \n" + sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
