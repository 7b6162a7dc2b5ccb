/*
 * Builds a credit bureau's account responses in two shapes: a per-account XML `<Cuenta>` element,
 * and a tab-separated text report made of a header, person data, a summary, account rows and
 * consulted requests. xmlCuentaBuro writes every element in a fixed order and leaves a tag empty
 * when its value is null or out of range. The field tipoProd, together with each account's
 * cveOrigen, decides where the payment history, current payment form and worst-delay values come
 * from. The text report calls one formatting helper per section, and each failing section is
 * logged and skipped so that later sections are still written.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Compared only against numeric literals (Integer.parseInt("2") is just 2). It starts at 0,
	 * which is outside every list tested below, so at 0 the product-specific branches take their
	 * default path.
	 */
	private int tipoProd = 0;
	
	/**
	 * Returns one complete `<Cuenta>...</Cuenta>` element. If any step throws, it returns an empty
	 * buffer, so the caller never receives a half-written, unclosed element. The iTipoProd
	 * parameter affects only CuentaActual; every other product test reads the tipoProd field.
	 */
	private StringBuffer xmlCuentaBuro(CuentaVO cuentaVO, boolean busuarioBuro,
			int iTipoProd,boolean addPeorAtraso,String cuentasReff,boolean aplicaID) {
		StringBuffer sb = new StringBuffer();
		String aux=null;
		
		try {
			
			sb.append("<Cuenta>");
			
			
			//FECHA DE ACTUALIZACION
			sb.append("<FechaActualizacion>");
			// Dates go through Util.sConvierteFecha. A null date still writes the open and close
			// tags, so the element is always present, and this pattern repeats for every date
			// below.
			if(cuentaVO.getFechaActualizacion() != null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
				sb.append(aux);
			}
			sb.append("</FechaActualizacion>");

			//REGISTRO IMPUGNADO
			sb.append("<RegistroImpugnado>");
			sb.append(cuentaVO.getRegImpugnado());
			sb.append("</RegistroImpugnado>");

			//CLAVE OTORGANTE
			sb.append("<ClaveOtorgante>");
			// The otorgante key is written only for tipoProd 2 or 21. For those, a SIC otorgante
			// gets the fixed code 000316 appended after any key already written, so both can
			// appear together.
			if(tipoProd==Integer.parseInt("2") || tipoProd==Integer.parseInt("21")){
			      if(cuentaVO.getClaveOtorgante()!=null)
				      sb.append(cuentaVO.getClaveOtorgante());
			      
			      if("SIC".equals(cuentaVO.getNombreOtorgante()))
			    	  sb.append("000316");
			}
			sb.append("</ClaveOtorgante>");
			
			/**
			 * NOMBRE  OTORGANTE
			 */
			if(cuentasReff!=null)
			{
				// An empty cuentasReff is treated like a null one: the plain otorgante name is
				// written.
				if(cuentasReff.length()>0)
				{
					   // indexOf is a substring test, so account 123 also matches a list
					   // containing 9123. A match writes "name-account", for example "BANCO-123",
					   // instead of the bare name.
					   if(cuentasReff.indexOf(cuentaVO.getNoCuenta())<0)
					   {
		 		                sb.append("<NombreOtorgante>");
		 		                {	
		 		                	if(cuentaVO.getNombreOtorgante()!=null)
		 			              	  sb.append(cuentaVO.getNombreOtorgante());
		 		                }
		 		                sb.append("</NombreOtorgante>"); 
					   }
		 				else//la cuenta aparece en cuentasReff: nombre con numero de cuenta
		 				{
		 		                sb.append("<NombreOtorgante>");
		 		                {
		 		                 	if(cuentaVO.getNoCuenta()!=null)
		 		                		sb.append(cuentaVO.getNombreOtorgante()+"-"+cuentaVO.getNoCuenta());
		 		                }
		 		                sb.append("</NombreOtorgante>");  
		 				}
				}
				else
				{
	                 sb.append("<NombreOtorgante>");
	                 {
	                  	if(cuentaVO.getNombreOtorgante()!=null)
						  sb.append(cuentaVO.getNombreOtorgante());
	                 }
	                 sb.append("</NombreOtorgante>"); 
				}
			}
			else
			{
	             sb.append("<NombreOtorgante>");
	             {
	              	if(cuentaVO.getNombreOtorgante()!=null)
					  sb.append(cuentaVO.getNombreOtorgante());
	             }
	             sb.append("</NombreOtorgante>");  
			}
			/**
			 * FIN NOMBRE  OTORGANTE
			 */

			//NUMERO DE CUENTA ACTUAL
			sb.append("<CuentaActual>");
			// For a bureau user the account number is always shown. Otherwise it appears only for
			// the listed iTipoProd values or when the account is flagged with isAddCuenta.
			if(busuarioBuro)
			{
			  if(cuentaVO.getNoCuenta()!=null)
			     sb.append(cuentaVO.getNoCuenta().toString());
			}else{
			if(iTipoProd==2 || iTipoProd==24 || iTipoProd==20 || iTipoProd==21 || 
			   iTipoProd==29 || iTipoProd==33 || iTipoProd==80 || cuentaVO.isAddCuenta())
			   if(cuentaVO.getNoCuenta()!=null)
					   sb.append(cuentaVO.getNoCuenta().toString());
			}
			sb.append("</CuentaActual>");

			//TIPO DE RESPONSABILIDAD
			sb.append("<TipoResponsabilidad>");
			if(cuentaVO.getCveTipoResp()!=null){
				sb.append(cuentaVO.getCveTipoResp().toString());
			}
			sb.append("</TipoResponsabilidad>");

			//TIPO DE CUENTA
			sb.append("<TipoCuenta>");
			if(cuentaVO.getTipoCta()!=null){
				sb.append(cuentaVO.getTipoCta().toString());
			}
			sb.append("</TipoCuenta>");

			//TIPO DE CONTRATO
			sb.append("<TipoCredito>");
			if(cuentaVO.getCveContrato()!=null){
				sb.append(cuentaVO.getCveContrato().toString());
			}
			sb.append("</TipoCredito>");
			
			//Clave de la unidad monetaria
			sb.append("<ClaveUnidadMonetaria>");
			if(cuentaVO.getClaveUnidadMonetaria()!=null){
				// The currency key N$ is rewritten to MX, and any other key passes through
				// unchanged.
				if(cuentaVO.getClaveUnidadMonetaria().equals("N$"))
				      sb.append("MX");
				   else
					  sb.append(cuentaVO.getClaveUnidadMonetaria());
			}
			sb.append("</ClaveUnidadMonetaria>");
			
			//Valor del Activo
			sb.append("<ValorActivoValuacion>");
			// Amounts are written only when they fall between 0 and 999999999 inclusive. A
			// negative or larger value leaves the tag empty rather than failing.
			if(cuentaVO.getValorActivo()!=null &&
			   cuentaVO.getValorActivo()>=0L && cuentaVO.getValorActivo()<=999999999L){
				sb.append(cuentaVO.getValorActivo());
			}
			sb.append("</ValorActivoValuacion>");
			
			//NUMERO DE PAGOS
			sb.append("<NumeroPagos>");
			// The payment count allows at most four digits (0 to 9999).
			if(cuentaVO.getNumPagos()!=null &&
			   cuentaVO.getNumPagos()>=0L && cuentaVO.getNumPagos()<=9999L){
				sb.append(cuentaVO.getNumPagos());
			}
			sb.append("</NumeroPagos>");

			//FRECUENCIA DE PAGOS
			sb.append("<FrecuenciaPagos>");
			if(cuentaVO.getFrecPagos()!=null){
				sb.append(cuentaVO.getFrecPagos().toString());
			}
			sb.append("</FrecuenciaPagos>");

			//MONTO A PAGAR
			sb.append("<MontoPagar>");
			if(cuentaVO.getMontoPagar()!=null &&
			   cuentaVO.getMontoPagar()>=0L && cuentaVO.getMontoPagar()<=999999999L){
				sb.append(cuentaVO.getMontoPagar());
			}
			sb.append("</MontoPagar>");

			//FECHA DE APERTURA DE CUENTA
			sb.append("<FechaAperturaCuenta>");
			if(cuentaVO.getFechaApertura()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaApertura());
				sb.append(aux);
			}
			sb.append("</FechaAperturaCuenta>");

			// FECHA DEL ULTIMO PAGO
			sb.append("<FechaUltimoPago>");
			if(cuentaVO.getFechaUltimoPago()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				sb.append(aux);
			}
			sb.append("</FechaUltimoPago>");

			//FECHA ULTIMA COMPRA
			sb.append("<FechaUltimaCompra>");
			if(cuentaVO.getFechaUltimaCompra()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				sb.append(aux);
			}
			sb.append("</FechaUltimaCompra>");

			//FECHA CIERRE DE CUENTA
			sb.append("<FechaCierreCuenta>");
			if(cuentaVO.getFechaCierreCta()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				sb.append(aux);
			}
			sb.append("</FechaCierreCuenta>");

			//FECHA DE REPORTE
			sb.append("<FechaReporte>");
			if(cuentaVO.getFechaRep()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaRep());
				sb.append(aux);
			}
			sb.append("</FechaReporte>");

			//ULTIMA FECHA EN QUE SE TUVO SALDO 0
			sb.append("<UltimaFechaSaldoCero>");
			if(cuentaVO.getFechaUltCeros()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
				sb.append(aux);
			}
			sb.append("</UltimaFechaSaldoCero>");

			//GARANTIA
			sb.append("<Garantia>");
			if(cuentaVO.getGarantia()!=null){
				sb.append(cuentaVO.getGarantia());
			}
			sb.append("</Garantia>");

			//CREDITO MAXIMO
			sb.append("<CreditoMaximo>");
			if(cuentaVO.getCreditoMaximo()!=null &&
			   cuentaVO.getCreditoMaximo()>=0L && cuentaVO.getCreditoMaximo()<=999999999L){
				sb.append(cuentaVO.getCreditoMaximo());
			}
			sb.append("</CreditoMaximo>");

			//SALDO ACTUAL
			sb.append("<SaldoActual>");
			if(cuentaVO.getSaldoActual()!=null &&
			   cuentaVO.getSaldoActual()>=0L && cuentaVO.getSaldoActual()<=999999999L){
				sb.append(cuentaVO.getSaldoActual());
			}
			sb.append("</SaldoActual>");

			//LIMITE DE CREDITO
			sb.append("<LimiteCredito>");
			if(cuentaVO.getLimiteCredito()!=null &&
			   cuentaVO.getLimiteCredito()>=0L && cuentaVO.getLimiteCredito()<=999999999L){
				sb.append(cuentaVO.getLimiteCredito());
			}
			sb.append("</LimiteCredito>");

			//SALDO VENCIDO
			sb.append("<SaldoVencido>");
			if(cuentaVO.getSaldoVencido()!=null &&
			   cuentaVO.getSaldoVencido()>=0L && cuentaVO.getSaldoVencido()<=999999999L){
				sb.append(cuentaVO.getSaldoVencido());
			}
			sb.append("</SaldoVencido>");

			// NO. DE PAGOS VENCIDOS                     
			String hp = "" ;
			String periodo = "";
			boolean calcula = true;
			int peorAtraso = 0;
			int pasoPer = 0;
			int noPagosVenc = 0;

			String sForPago = null;
			String xMop = "";

			//MOP DEL HISTORICO DE PAGO
			sForPago = cuentaVO.getsMOPXML();
			// A bare V is padded to " V" so that it fills one two-character period slot, the same
			// width as every other entry in the history string.
			if(sForPago.equals("V"))
				sForPago=" V";
			xMop = sForPago;
			
			// Because && binds tighter than ||, this reads as "tipoProd not in the list OR
			// cveOrigen is not 0". The MOP plus historical string is used only when tipoProd is
			// listed and cveOrigen equals "0".
			if(tipoProd!=Integer.parseInt("9") &&
			   tipoProd!=Integer.parseInt("24") &&
			   tipoProd!=Integer.parseInt("5") &&
			   tipoProd!=Integer.parseInt("6") &&
			   tipoProd!=Integer.parseInt("26") &&			   
			   tipoProd!=Integer.parseInt("29") &&
			   tipoProd!=Integer.parseInt("19") &&
			   tipoProd!=Integer.parseInt("20") &&
			   tipoProd!=Integer.parseInt("33") &&
			   tipoProd!=Integer.parseInt("80") &&
			   tipoProd!=Integer.parseInt("82") &&
			   tipoProd!=Integer.parseInt("83") &&
			   tipoProd!=Integer.parseInt("86") &&
			   tipoProd!=Integer.parseInt("87") &&
			   tipoProd!=Integer.parseInt("91") &&
			   tipoProd!=Integer.parseInt("92") &&
			   tipoProd!=Integer.parseInt("93") &&
			   tipoProd!=Integer.parseInt("94") &&
			   tipoProd!=Integer.parseInt("95") &&   
			   tipoProd!=Integer.parseInt("96") &&    
			   tipoProd!=Integer.parseInt("97") &&   
			   tipoProd!=Integer.parseInt("98") &&   
			   tipoProd!=Integer.parseInt("99") &&   
			   tipoProd!=Integer.parseInt("100") &&
			   tipoProd!=Integer.parseInt("101") &&
			   tipoProd!=Integer.parseInt("102") &&
			   tipoProd!=Integer.parseInt("103") &&
			   tipoProd!=Integer.parseInt("104") &&  
			   tipoProd!=Integer.parseInt("105") &&   
			   tipoProd!=Integer.parseInt("106") &&   
			   tipoProd!=Integer.parseInt("107") &&
			   tipoProd!=Integer.parseInt("61") ||
			   !cuentaVO.getCveOrigen().equals("0")){
			   // A null history becomes an empty string, which leaves the counting loop with zero
			   // periods.
			   hp = cuentaVO.getsHPXml() == null ? "" : cuentaVO.getsHPXml();
			}else{	
				String xhist = "";
				xhist = cuentaVO.getsHistoricoXML()== null ? "" : cuentaVO.getsHistoricoXML();
				// The MOP prefix becomes the first period, so it takes part in the count below.
				hp = xMop + xhist;  
			}
			
			// Cada periodo ocupa dos caracteres; se cuentan los periodos numericos
			try{
				if(hp!=null){
			// Each pass takes two characters and drops them. For " V0102--", the slots are " V",
			// "01", "02" and "--". Only 01 and 02 are counted, which gives noPagosVenc 2 and
			// peorAtraso 2.
			while(hp.length()>0){
				periodo=hp.substring(0,2);
				calcula = true;
				// Blank, dash and V slots are skipped without being parsed.
				if(periodo.equals("  "))calcula=false;
				if(periodo.equals("--"))calcula=false;
				if(periodo.equals(" V"))calcula=false;
				if(calcula){
					try{
						// A non-numeric pair throws inside the inner try. That pair is neither
						// counted nor used for the maximum, and the loop moves on to the next
						// slot.
						pasoPer=Integer.parseInt(periodo);
						if(pasoPer>peorAtraso)
							peorAtraso = pasoPer;
						noPagosVenc++;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// With an odd length, the final single character makes substring(0,2) throw. The
				// outer catch then ends the loop and keeps the counts gathered so far.
				hp=hp.substring(2,hp.length());
			}
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			sb.append("<NumeroPagosVencidos>");
			if(noPagosVenc>=0)
				sb.append(noPagosVenc);
			sb.append("</NumeroPagosVencidos>");

			//FORMA DE PAGO ACTUAL
			sb.append("<PagoActual>");
			if(cuentaVO.getFormaPagos()!=null){
				
				// The precedence is the same as in the history test above, but the product list
				// differs (76 and 78 are included here, and the 9x and 10x codes are not). The
				// special branch is taken only for a listed tipoProd with cveOrigen "0".
				if(tipoProd!=Integer.parseInt("9") &&
				   tipoProd!=Integer.parseInt("24")&&
				   tipoProd!=Integer.parseInt("26")&&
				   tipoProd!=Integer.parseInt("29")&&
				   tipoProd!=Integer.parseInt("19")&&
				   tipoProd!=Integer.parseInt("20")&&
				   tipoProd!=Integer.parseInt("33")&&
				   tipoProd!=Integer.parseInt("76")&&					   
                   tipoProd!=Integer.parseInt("78")&&
				   tipoProd!=Integer.parseInt("80")&&
				   tipoProd!=Integer.parseInt("82")&&
				   tipoProd!=Integer.parseInt("83")&&
	               tipoProd!=Integer.parseInt("86")&&
	               tipoProd!=Integer.parseInt("87")&&     
	               tipoProd!=Integer.parseInt("5")&&  
	               tipoProd!=Integer.parseInt("6")||   	               
				   !cuentaVO.getCveOrigen().equals("0")){
				    

				sb.append(cuentaVO.getFormaPagos());
				}else {
					// The raw payment form is written after the same V padding.
					sForPago = cuentaVO.getFormaPagos();
				    if(sForPago.equals("V"))
					   sForPago=" V";
					sb.append(sForPago);
				    // xMop is overwritten here, so the HistoricoPagos element below is prefixed
				    // with this padded payment form rather than the getsMOPXML value.
				    xMop = sForPago;
				    sForPago = null;
				}
			}
			sb.append("</PagoActual>");

			//HISTORICO DE PAGO
			sb.append("<HistoricoPagos>");
			if(cuentaVO.getFormaPagoHist()!=null){
				// This list adds 28 to the ones above. Outside the listed-product-with-cveOrigen-0
				// case, the precomputed history from getsHPXml is written as is.
				if(tipoProd!=Integer.parseInt("9") &&
				   tipoProd!=Integer.parseInt("5") &&
				   tipoProd!=Integer.parseInt("6") &&
				   tipoProd!=Integer.parseInt("24")&&
				   tipoProd!=Integer.parseInt("26")&&
				   tipoProd!=Integer.parseInt("29")&&
				   tipoProd!=Integer.parseInt("19")&&
				   tipoProd!=Integer.parseInt("20")&&
				   tipoProd!=Integer.parseInt("33")&&
				   tipoProd!=Integer.parseInt("6")&&
				   tipoProd!=Integer.parseInt("28")&&
				   tipoProd!=Integer.parseInt("76")&&
				   tipoProd!=Integer.parseInt("78")&&
				   tipoProd!=Integer.parseInt("80")&&
				   tipoProd!=Integer.parseInt("82")&&
				   tipoProd!=Integer.parseInt("83")&&  
	               tipoProd!=Integer.parseInt("86")&&  
				   tipoProd!=Integer.parseInt("87")&&  				   
								   tipoProd!=Integer.parseInt("91")&&
								   tipoProd!=Integer.parseInt("92")&&
								   tipoProd!=Integer.parseInt("93")&&
								   tipoProd!=Integer.parseInt("94")&&
								   tipoProd!=Integer.parseInt("95")&&   
								   tipoProd!=Integer.parseInt("96")&&    
								   tipoProd!=Integer.parseInt("97")&&   
								   tipoProd!=Integer.parseInt("98")&&   
								   tipoProd!=Integer.parseInt("99")&&   
								   tipoProd!=Integer.parseInt("100")&&
								   tipoProd!=Integer.parseInt("101")&&
								   tipoProd!=Integer.parseInt("102")&&
								   tipoProd!=Integer.parseInt("103")&&
								   tipoProd!=Integer.parseInt("104")&&  
								   tipoProd!=Integer.parseInt("105")&&   
								   tipoProd!=Integer.parseInt("106")&&   
								   tipoProd!=Integer.parseInt("107")||					   
				   !cuentaVO.getCveOrigen().equals("0")){
					sb.append(cuentaVO.getsHPXml());
				}else{
					// This builds the same MOP plus history concatenation used for counting. The
					// MOP may have been replaced in the PagoActual step above.
					String xhist = "";
					xhist = cuentaVO.getsHistoricoXML()== null ? "" : cuentaVO.getsHistoricoXML();
					sb.append(xMop + xhist);
				}
			}
			sb.append("</HistoricoPagos>");

			//FECHA RECIENTE QUE EXISTE EN HISTORIA DE PAGO
			sb.append("<FechaRecienteHistoricoPagos>");
			if(cuentaVO.getFechaRecHistPago()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
				sb.append(aux);
			}
			sb.append("</FechaRecienteHistoricoPagos>");

			//FECHA MAS ANTIGUA QUE EXISTE EN HISTORICO DE PAGOS
			sb.append("<FechaAntiguaHistoricoPagos>");
			if(cuentaVO.getFechaAntiguaHistPago()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
				sb.append(aux);
			}
			sb.append("</FechaAntiguaHistoricoPagos>");


			//CLAVE DE PREVENCION
			sb.append("<ClavePrevencion>");
			if(cuentaVO.getCveobservacion()!=null){
				sb.append(cuentaVO.getCveobservacion().toString());
			}
			sb.append("</ClavePrevencion>");

			//TOTAL DE PAGOS REPORTADOS
			sb.append("<TotalPagosReportados>");
			// The total of reported payments is limited to three digits (0 to 999).
			if(cuentaVO.getTotalPagoRep()!=null &&
			   cuentaVO.getTotalPagoRep()>=0L && cuentaVO.getTotalPagoRep()<=999L){
				sb.append(cuentaVO.getTotalPagoRep());
			}
			sb.append("</TotalPagosReportados>");


			//PEOR ATRASO
			sb.append("<PeorAtraso>");
			// For a listed tipoProd with cveOrigen "0", the worst delay is computed from the
			// payment history instead of read from the account. When addPeorAtraso is false, the
			// element is left empty.
			if((tipoProd==Integer.parseInt("9") ||
			   tipoProd==Integer.parseInt("24")||
			   tipoProd==Integer.parseInt("26")||
			   tipoProd==Integer.parseInt("29")||
			   tipoProd==Integer.parseInt("19")||
               tipoProd==Integer.parseInt("86")||
			   tipoProd==Integer.parseInt("87")||			   
			   tipoProd==Integer.parseInt("20")||
			   tipoProd==Integer.parseInt("33")) && cuentaVO.getCveOrigen().equals("0")
			   ){
				   if(addPeorAtraso)
				   {
                      String sPeorAtraso = "";
                      // The result is formatted with formateaHistoricoPago only when it is
                      // non-empty. A null or empty result leaves the tag empty.
                      sPeorAtraso = this.determinaPeorAtraso(cuentaVO.getFormaPagoHist());
                      if(sPeorAtraso!=null && sPeorAtraso.length()>0)                         	
                    	  sb.append(formateaHistoricoPago(sPeorAtraso));
				   }
				   
			}else{
			    // In every other case the stored worst delay is written unchanged.
			    sb.append(cuentaVO.getPeorAtraso());	
			}
			sb.append("</PeorAtraso>");

			//FECHA PEOR ATRASO
			sb.append("<FechaPeorAtraso>");
			if(cuentaVO.getFechaPeorAtraso()!=null){
				aux=Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
				sb.append(aux);
			}
			sb.append("</FechaPeorAtraso>");

			//SALDO VENCIDO PEOR ATRASO
			sb.append("<SaldoVencidoPeorAtraso>");
			// A missing value is written as 0. A value outside 0 to 999999999 leaves the element
			// empty.
			if(cuentaVO.getSaldoVencPeorAtraso()!=null){
			    if(cuentaVO.getSaldoVencPeorAtraso()>=0L &&
			    		cuentaVO.getSaldoVencPeorAtraso()<=999999999L )
			      sb.append(cuentaVO.getSaldoVencPeorAtraso());
			}else
				sb.append("0");
				
			sb.append("</SaldoVencidoPeorAtraso>");
			
			//ID DE DOMICILIO Y SERVICIOS
			if(aplicaID)
			{
				// The address id is written only when aplicaID is set, with an empty string when
				// the id is null.
				sb.append("<IdDomicilio>");
				
				String sId = "";
				sId = cuentaVO.getsIdCuenta() == null ? "" : cuentaVO.getsIdCuenta();
				sb.append(sId);
				sb.append("</IdDomicilio>");
				if(cuentaVO.getTipoNegocio() != null)
				{
					// Services is 1 only for business type codes 0042, 0044, 0060, 0061 or 0062
					// after trimming. A null or any other code gives 0.
					if(cuentaVO.getTipoNegocio().trim().equals("0042") || 
							cuentaVO.getTipoNegocio().trim().equals("0044") || 
							cuentaVO.getTipoNegocio().trim().equals("0060") || 
							cuentaVO.getTipoNegocio().trim().equals("0061") || 
							cuentaVO.getTipoNegocio().trim().equals("0062"))
							sb.append("<Servicios>1</Servicios>");
					else
						sb.append("<Servicios>0</Servicios>");
				}else{
					sb.append("<Servicios>0</Servicios>");
				}
			}

			if(cuentaVO!=null)
			{
				// The CAN block is added after all other account elements and before the closing
				// tag.
				if(cuentaVO.getCan()!=null)
					sb.append(respuestaCAN(cuentaVO));
			}
		}catch (Exception e) {
			// The failure is logged and also printed to standard output. It then discards
			// everything built so far for this account.
			logger.error(new Date().toString()+"ConvertidorFormatos::xmlCuenta::e::"+e.toString());
			System.out.println("Ocurrio un error en el metodo xmlCuentaBuro:::::::"+e);
			return new StringBuffer();
		}

		// The close tag is outside the try, so it is reached only on success, because the catch
		// returns early.
		sb.append("</Cuenta>");
		return sb;
	}

	/**
	 * Builds the plain-text report by joining sections in order: header, person and address,
	 * summary, account rows, requests. Each of the first four sections has its own try/catch, so
	 * one failing section does not stop the ones after it.
	 */
	public StringBuffer respuestaINTLAutentica(CuentaVO[] cuentaVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO,
			SolicitudVO [] solicitudVO,
			EncabezadoVO encabezadoVO) {

		StringBuffer sbAut = new StringBuffer();

		try {
			sbAut.append(respuestaEncabezadoAut(encabezadoVO));
		} catch (Exception e) {
			logger.error(new Date().toString()+"ConvertidorFormatos::respuestaINTLAutentica::respuestaEncabezadoAut::e::"+e.toString());
			e.printStackTrace();
		}

		try {
			// Only the first request is used. A null or empty array throws, and the catch drops
			// the person section.
			sbAut.append(respuestaPersonaDirAut(solicitudVO[0]));
		} catch (Exception e) {
			logger.error(new Date().toString()+"ConvertidorFormatos::respuestaINTLAutentica::respuestaPersonaDirAut::e::"+e.toString());
			e.printStackTrace();
		}

		/**
		 * Resumen de las cuentas: numero de cuentas que se tienen, asi como el numero
		 * de cuentas con vencimientos, liquidadas, cerradas, sociedad, etc.
		 */
		try{
			ResumenVO resumenVO = new ResumenVO();
		    // The summary is computed from both the accounts and the consultations before it is
		    // formatted. The ResumenVO created on the line above is replaced by this result.
		    resumenVO=calculaResumen(cuentaVO,consultaEfectuadaVO);
            sbAut.append(respuestaResumenAut(resumenVO));
		}catch(Exception e){
			e.printStackTrace();
			logger.error(new Date().toString()+"ConvertidorFormatos::respuestaINTLAutentica::calculaResumen::e::"+e.toString());
			}

		// The CUENTAS title and column header row are written only when there is at least one
		// account. Rows end with CRLF and columns are separated by tabs.
		if(cuentaVO!=null && cuentaVO.length>0){

			sbAut.append("CUENTAS");
			sbAut.append("\r\n");
			sbAut.append("MON\tTIPO\tOTORGANTE\tFREP\tAPERTURA\tULT CE\tULT PG\tMAXIMA MOROSIDAD\tMOP\tCRED-MAX\tLIMITE CRED\tACTUAL\tVENCIDO\tPAGOS\t#MES=30-60-90-120+\tNUMERO DE CUENTA\tOBSERVACIONES\t24-MESES/HISTORIA DE PAGO\r\n");
			for(int i=0;i<cuentaVO.length;i++){
				try{
					// A failing account is logged and skipped, and the remaining rows are still
					// written.
					sbAut.append(respuestaCtaAut(cuentaVO[i]));
				}catch(Exception e){
					logger.error(new Date().toString()+"ConvertidorFormatos::respuestaINTLAutentica::respuestaCuenta::e::"+e.toString());
				}
			}
		}

		// Request rows have no try/catch. An exception from respuestaConsultaAut leaves this
		// method without returning the report.
		if(consultaEfectuadaVO!=null && consultaEfectuadaVO.length>0){
			sbAut.append("SOLICITUDES\r\n");
			for(int x=0;x<consultaEfectuadaVO.length;x++){
				sbAut.append(respuestaConsultaAut(consultaEfectuadaVO[x]));
			}	
			return sbAut;
		}
		return sbAut;
	}
}
