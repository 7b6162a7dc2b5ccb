/*
 * Converts one CuentaVO account record into a <Cuenta> XML fragment, appending child elements to a
 * StringBuffer in a fixed order. Every element is always opened and closed, but it gets content
 * only when the value is present, lies within its numeric range, or maps to a code through the
 * Mapeador catalogs. Dates go through formatoFecha, and the placeholder dates "01011901" and
 * "01010001" are dropped for most optional dates. The arguments bUsuarioBuro, iTipoProd and
 * cuentasReff decide whether the account number and some other fields are shown. The MOP
 * statistics are copied from the record when the origin is "1", or worked out by scanning the
 * payment history when the origin is "0".
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;

public class ConvertidorFormatos{
	
	/**
	 * Catalog translator used for every code lookup (responsibility, account type, contract,
	 * currency, payment frequency, observation) and for the MOP lookup. It is only read here, so
	 * it must be assigned before respuestaCuentaXMLbc runs; otherwise those lookups throw.
	 */
	private Mapeador mapper;
	
	/**
	 * Starts false and is read only by the TotalPagosReportados step, which checks this field and
	 * not the bUsuarioBuro argument.
	 */
	private boolean usuarioBuro = false;
	
	
		/**
		 * Builds one <Cuenta> element from cuentaVO. When bUsuarioBuro is true, the account number
		 * is always shown, and the responsibility indicator, asset value and overdue payment count
		 * are hidden. When bUsuarioBuro is false, the number is shown only for iTipoProd 2, 24 or
		 * 29 or an account flagged isAddCuenta. cuentasReff is text searched for the account
		 * number to choose how the grantor name is written.
		 */
		public StringBuffer respuestaCuentaXMLbc(CuentaVO cuentaVO,int iTipoProd,boolean bUsuarioBuro,String cuentasReff){
			
			
		String fechaActualizacion = "", fechaAperturaCuenta = "", fechaUltimoPago = "", fechaUltimaComrpa = "", fechaCierreCuenta = "";
		String regImpugnado = "", claveOtorgante = "", nombreOtorgante = "", numeroTelefonoOtorgante = "";
		String identificadorSociedadCrediticia = "", numeroCuentaActual = "", indicadorTipoResponsabilidad= "", tipoCuenta= "", tipoContrato ="", claveUnidadMonetaria="";
		String valorActivoValuacion = "", numeroPagos= "", frecuenciaPagos= "", montoPagar= "", fechaReporte= "", modoReportar= "", ultimaFechaSaldoCero= "";
		String garantia= "", creditoMaximo = "", saldoActual = "", limiteCredito = "", saldoVencido = "", numeroPagosVencidos = "", formaPagoActual = "";
		String historicoPagos = "", fechaMasRecienteHistoricoPagos = "", claveObservacion = "", totalPagosReportados = "";
		String totalPagosCalificadosMOP2 = "", totalPagosCalificadosMOP3 = "", totalPagosCalificadosMOP4 = "", totalPagosCalificadosMOP5 = "";
		String importeSaldoMorosidadHistMasGrave = "", fechaHistoricaMorosidadMasGrave = "", mopHistoricoMorosidadMasGrave = "", montoUltimoPago = "";
		String fechaInicioReestructura = "";
		StringBuffer sb =new StringBuffer();
		String aux = "";
		String proc = "";
		// mop2 to mop5 count history digits 2, 3, 4 and 5-or-more when the origin is "0"; digits 0
		// and 1 are not counted anywhere.
		int mop2=0;
		int mop3=0;
		int mop4=0;
		int mop5=0;
		// mopG is the highest digit seen in the history, posiG is the position where it first
		// appears (0 is the leftmost character), and posi is the running position of the scan.
		int mopG=0, posiG =0, posi=0;
		// Keeps the formatted report date so the origin "0" branch can step back posiG months from
		// it. It stays empty when there is no report date, which skips that date calculation.
		String xdatef ="";
		
        try {
	
		// Absent data still produces its element pair, e.g.
		// <NumeroTelefonoOtorgante></NumeroTelefonoOtorgante>, so the element order never changes.
		sb.append("<Cuenta>");
		
			fechaActualizacion = "";		
			sb.append("<FechaActualizacion>");
			
			if(cuentaVO.getFechaActualizacion()!=null) {
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();
				fechaActualizacion=aux;
				sb.append(fechaActualizacion);
			}
			
			
			sb.append("</FechaActualizacion>");
		
			regImpugnado = "";
			sb.append("<RegistroImpugnado>");
			
			// Only positive values are written; zero or a negative value leaves the element empty.
			if(cuentaVO.getRegImpugnado()>0){
				regImpugnado=""+cuentaVO.getRegImpugnado();
				sb.append(regImpugnado);
			}
			
			sb.append("</RegistroImpugnado>");
		
			claveOtorgante = "";
			sb.append("<ClaveOtorgante>");
			
			if(cuentaVO.getClaveOtorgante() != null){
				claveOtorgante = cuentaVO.getClaveOtorgante();
				sb.append(claveOtorgante);
			}else{
				// A null grantor key is written as a run of spaces rather than left empty.
				sb.append("          ");
			}
			
			sb.append("</ClaveOtorgante>");
		
			nombreOtorgante = "";
			sb.append("<NombreOtorgante>");
			
			// With a non-empty cuentasReff, an account whose number occurs anywhere in it is
			// written as name-number, e.g. "NOMBRE-22". This is a plain substring test, so "22"
			// also matches "1222". Any other case writes the plain name.
			if(cuentasReff !=null && cuentasReff.length() > 0 ){
				
				if(cuentasReff.indexOf(cuentaVO.getNoCuenta()) >= 0){
					
					if(cuentaVO.getNoCuenta() != null){
						nombreOtorgante = "";
						nombreOtorgante += cuentaVO.getNombreOtorgante();
						nombreOtorgante +="-";
						nombreOtorgante +=cuentaVO.getNoCuenta();
						sb.append(nombreOtorgante);
					}
				}else{
					
					if(cuentaVO.getNombreOtorgante() != null){
						nombreOtorgante = cuentaVO.getNombreOtorgante();
						sb.append(nombreOtorgante);
					}
				}
			}else if(cuentaVO.getNombreOtorgante() != null){
				nombreOtorgante = cuentaVO.getNombreOtorgante();
				sb.append(nombreOtorgante);
			}
			
			sb.append("</NombreOtorgante>");
		
			numeroTelefonoOtorgante = "";
			sb.append("<NumeroTelefonoOtorgante>");
			
			if(cuentaVO.getNumTelOtorgante() != null){
				numeroTelefonoOtorgante = cuentaVO.getNumTelOtorgante();
				sb.append(numeroTelefonoOtorgante);
			}
			
			sb.append("</NumeroTelefonoOtorgante>");
		
			identificadorSociedadCrediticia = "";
			sb.append("<IdentificadorSociedadCrediticia>");
			
			if(cuentaVO.getCveOrigen() != null){
				identificadorSociedadCrediticia = cuentaVO.getCveOrigen();
				sb.append(identificadorSociedadCrediticia);	
			}
			
			sb.append("</IdentificadorSociedadCrediticia>");
		
			numeroCuentaActual = "";
			sb.append("<NumeroCuentaActual>");
			
			// The number is prefixed with "04" and then its length passed through colocaDos, e.g.
			// "12345" becomes "04" + colocaDos(5) + "12345". Callers outside both branches get an
			// empty element.
			if(bUsuarioBuro){
				if(cuentaVO.getNoCuenta() != null){
					numeroCuentaActual = cuentaVO.getNoCuenta();
					sb.append("04");
					sb.append(colocaDos(numeroCuentaActual.length()));				
					sb.append(numeroCuentaActual);
				}
			}else if(iTipoProd == 2 || iTipoProd == 24 || iTipoProd == 29 || cuentaVO.isAddCuenta()){
				if(cuentaVO.getNoCuenta() != null){
					numeroCuentaActual = cuentaVO.getNoCuenta();
					sb.append("04");
					sb.append(colocaDos(numeroCuentaActual.length()));
					sb.append(numeroCuentaActual);
				}
			}
			
			sb.append("</NumeroCuentaActual>");
		
			indicadorTipoResponsabilidad = "";
			sb.append("<IndicadorTipoResponsabilidad>");
			
			if(cuentaVO.getCveTipoResp() != null){
				
				// A null mapping leaves the element empty; for bUsuarioBuro the mapped value is
				// discarded even when found.
				aux = mapper.mapper("TResp", cuentaVO.getCveTipoResp().toString(),true);
				if(aux != null){
					if(!bUsuarioBuro){				
						indicadorTipoResponsabilidad = aux;
						sb.append(indicadorTipoResponsabilidad);
					}
				}
			}
			
			sb.append("</IndicadorTipoResponsabilidad>");		
			
			tipoCuenta = "";
			sb.append("<TipoCuenta>");
			
			if(cuentaVO.getTipoCta() != null){
				aux = mapper.mapper("TCuen", cuentaVO.getTipoCta().toString(),true);
				if(aux != null){
					tipoCuenta = aux;
					sb.append(tipoCuenta);
				}
			}
			
			sb.append("</TipoCuenta>");
		
			tipoContrato = "";
			sb.append("<TipoContrato>");
			
			if(cuentaVO.getCveContrato() != null){
				aux = mapper.mapper("TCont", cuentaVO.getCveContrato().toString(),true);
				if(aux != null){
					tipoContrato = aux;
					sb.append(tipoContrato);	
				}
			}
			
			sb.append("</TipoContrato>");
		
			claveUnidadMonetaria = "";
			sb.append("<ClaveUnidadMonetaria>");
			
			if(cuentaVO.getClaveUnidadMonetaria() != null){
				aux = mapper.mapper("Nac", cuentaVO.getClaveUnidadMonetaria(),true);
				if(aux != null){
					claveUnidadMonetaria = aux;
					sb.append(claveUnidadMonetaria);
				}
			}
			
			sb.append("</ClaveUnidadMonetaria>");
			
			valorActivoValuacion = "";
			sb.append("<ValorActivoValuacion>");
			
			// Amounts are written only within 0..999999999 and counts only within 0..9999 (see
			// NumeroPagos). An out-of-range value gives an empty element; it is not truncated.
			if(cuentaVO.getValorActivo() != null && (cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999)){
				if(!bUsuarioBuro){
					valorActivoValuacion = ""+cuentaVO.getValorActivo();
					sb.append(valorActivoValuacion);
				}
			}
			
			sb.append("</ValorActivoValuacion>");
		
			numeroPagos = "";
			sb.append("<NumeroPagos>");
			
			if(cuentaVO.getNumPagos() != null && (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999)){
				numeroPagos = ""+cuentaVO.getNumPagos();
				sb.append(numeroPagos);
			}
			
			sb.append("</NumeroPagos>");
		
			frecuenciaPagos = "";
			sb.append("<FrecuenciaPagos>");
			
			if(cuentaVO.getFrecPagos() != null){
				
				aux = mapper.mapper("FPago", cuentaVO.getFrecPagos(),true);
				if(aux != null){
					frecuenciaPagos = aux;
					sb.append(frecuenciaPagos);
				}
			}
			
			sb.append("</FrecuenciaPagos>");
		
			montoPagar = "";
			sb.append("<MontoPagar>");
			
			if(cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999){
				montoPagar = ""+cuentaVO.getMontoPagar();
				sb.append(montoPagar);
			}
			
			sb.append("</MontoPagar>");
		
			fechaAperturaCuenta = "";
			sb.append("<FechaAperturaCuenta>");
			
			if(cuentaVO.getFechaApertura() != null){
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				fechaAperturaCuenta = aux;
				sb.append(fechaAperturaCuenta);
			}
			
			sb.append("</FechaAperturaCuenta>");
		
			fechaUltimoPago = "";
			sb.append("<FechaUltimoPago>");
			
			if(cuentaVO.getFechaUltimoPago() != null){
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				// A date that formats to "01011901" or "01010001" is treated as absent. The same
				// filter applies to the other optional dates, but not to FechaActualizacion,
				// FechaAperturaCuenta or FechaReporte.
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaUltimoPago = aux;
					sb.append(fechaUltimoPago);
				}
			}
		
			sb.append("</FechaUltimoPago>");
		
			fechaUltimaComrpa = "";
			sb.append("<FechaUltimaCompra>");
			
			if(cuentaVO.getFechaUltimaCompra() != null){
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaUltimaComrpa = aux;
					sb.append(fechaUltimaComrpa);
				}
			}
			
			sb.append("</FechaUltimaCompra>");
		
			fechaCierreCuenta = "";
			sb.append("<FechaCierreCuenta>");
			
			if(cuentaVO.getFechaCierreCta() != null){
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaCierreCuenta =aux;
					sb.append(fechaCierreCuenta);
				}
			}
			
			sb.append("</FechaCierreCuenta>");
		
			fechaReporte = "";
			sb.append("<FechaReporte>");
			
			if(cuentaVO.getFechaRep() != null){
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				fechaReporte = aux;
				// xdatef captured here feeds the month arithmetic in the origin "0" MOP block.
				xdatef = aux;
				sb.append(fechaReporte);
			}
			
			sb.append("</FechaReporte>");
		
			modoReportar = "";				
			sb.append("<ModoReportar>");
			
			if(cuentaVO.getModoReportar() != null){
				modoReportar = cuentaVO.getModoReportar().toString();
				sb.append(modoReportar);	
			}
			
			sb.append("</ModoReportar>");
		
			ultimaFechaSaldoCero = "";
			sb.append("<UltimaFechaSaldoCero>");
			
			if(cuentaVO.getFechaUltCeros() != null){
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					ultimaFechaSaldoCero = aux;
					sb.append(ultimaFechaSaldoCero);
				}
			}
			
			sb.append("</UltimaFechaSaldoCero>");
		
			garantia = "";
			sb.append("<Garantia>");
			
			if(cuentaVO.getGarantia() != null){
				garantia = cuentaVO.getGarantia();
				sb.append(garantia);
			}
			
			sb.append("</Garantia>");
		
			creditoMaximo = "";
			sb.append("<CreditoMaximo>");
			
			if(cuentaVO.getCreditoMaximo() != null && (cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999)){
				creditoMaximo = ""+cuentaVO.getCreditoMaximo();
				sb.append(creditoMaximo);
			}
			
			sb.append("</CreditoMaximo>");
		
			saldoActual = "";
			sb.append("<SaldoActual>");
			
			if(cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999){
				// A trailing "+" is appended, e.g. 1500 is written as "1500+"; no other amount
				// carries a sign.
				saldoActual = ""+cuentaVO.getSaldoActual()+"+";
				sb.append(saldoActual);
			}
			
			sb.append("</SaldoActual>");
		
			limiteCredito = "";
			sb.append("<LimiteCredito>");
			
			if(cuentaVO.getLimiteCredito() != null && (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999)){
				 limiteCredito = ""+cuentaVO.getLimiteCredito();
				 sb.append(limiteCredito);
			}
			
			sb.append("</LimiteCredito>");
		
			saldoVencido = "";
			sb.append("<SaldoVencido>");
			
			if(cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999){
				 saldoVencido = ""+cuentaVO.getSaldoVencido();
				 sb.append(saldoVencido);
			}
			
			sb.append("</SaldoVencido>");
		
			numeroPagosVencidos = "";
			sb.append("<NumeroPagosVencidos>");
			
			if(cuentaVO.getNumPagosVencidos() != null && (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999)){
				if(!bUsuarioBuro){
					 numeroPagosVencidos = ""+cuentaVO.getNumPagosVencidos();
					 sb.append(numeroPagosVencidos);
				}
			}
			
			sb.append("</NumeroPagosVencidos>");
		
			formaPagoActual = "";
			sb.append("<FormaPagoActual>");
			
			// A one-character payment form is left-padded with "0" ("1" becomes "01"); longer
			// values are copied unchanged. A null value throws here, which ends the build at this
			// element.
			if(cuentaVO.getFormaPagos().length()== 1) {
				formaPagoActual = "0"+ cuentaVO.getFormaPagos();
			} else{
				formaPagoActual = cuentaVO.getFormaPagos();
			}				
			sb.append(formaPagoActual);
			sb.append("</FormaPagoActual>");
		
			historicoPagos = "";
			sb.append("<HistoricoPagos>");
			
			aux="";
			String historico ="";
			if(cuentaVO.getCveOrigen() != null){
				
				// For origin "1", the first character of the history is dropped before the
				// 24-character cap, e.g. "X0012" keeps "0012". A history of one character or less
				// yields an empty element. Other origins keep the history from its first
				// character.
				if(cuentaVO.getCveOrigen().equals("1")){
					
					aux = "";
					aux = cuentaVO.getFormaPagoHist().toString();
					if(aux.length() > 1){
						aux = aux.substring(1,aux.length());
						
						// historico keeps the same text that is written here, possibly truncated,
						// so the MOP scan below sees at most 24 positions.
						if(aux.length() <= 24){
							historicoPagos = aux;
							sb.append(historicoPagos);
							historico = aux;
						}else{
							aux = aux.substring(0,24);
							historicoPagos = aux;
							
							sb.append(aux);
							historico = aux;
						}	
					}
					
				}else{
					if(cuentaVO.getFormaPagoHist() != null){
						
						if(cuentaVO.getFormaPagoHist().toString().length() <= 24){
							historicoPagos = cuentaVO.getFormaPagoHist().toString();
							sb.append(historicoPagos);
							historico =  cuentaVO.getFormaPagoHist().toString();
						}else{
							String auxx = cuentaVO.getFormaPagoHist().toString().substring(0,24);
							
							historicoPagos = auxx;
							sb.append(auxx);
							historico = auxx;
						}
					}
				}
			}else{
				if(cuentaVO.getFormaPagoHist() != null){
					if(cuentaVO.getFormaPagoHist().toString().length() <= 24){
						historicoPagos = cuentaVO.getFormaPagoHist().toString();
						sb.append(historicoPagos);
						historico = cuentaVO.getFormaPagoHist().toString();
					}else{
						String auxx = cuentaVO.getFormaPagoHist().toString().substring(0,24);
						historicoPagos = auxx;
						sb.append(auxx);
						historico = auxx;
					}
				}
			}
			
			sb.append("</HistoricoPagos>");
		
			fechaMasRecienteHistoricoPagos = "";
			sb.append("<FechaMasRecienteHistoricoPagos>");
			aux = "";
			
			// Uses the same report date as FechaReporte, but here the placeholder dates are
			// filtered out.
			if(cuentaVO.getFechaRep() != null){
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaMasRecienteHistoricoPagos = aux;
					sb.append(fechaMasRecienteHistoricoPagos);
				}
			}
			
			sb.append("</FechaMasRecienteHistoricoPagos>");
		
			// Always emitted empty.
			sb.append("<FechaMasAntiguaHistoricoPagos>");
			sb.append("</FechaMasAntiguaHistoricoPagos>");
		
			claveObservacion = "";
			sb.append("<ClaveObservacion>");
			
			if(cuentaVO.getCveobservacion() != null && cuentaVO.getCveobservacion().trim().equals("") == false){
				/* APLICA LA REGLA DE NO DEVOLVER LA LEYENDA 01 */
				if(mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(),true).equals("01") == false) {
							if(mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(),true).equals("") == false) {
								claveObservacion = ""+mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(),true);
								sb.append(claveObservacion);
							}
				}				
			}
			
			sb.append("</ClaveObservacion>");
		
			totalPagosReportados = "";
			sb.append("<TotalPagosReportados>");
			
			if(cuentaVO.getTotalPagoRep() != null && (cuentaVO.getTotalPagoRep() >= 0 && cuentaVO.getTotalPagoRep() <=999) ){
				// Because this checks the usuarioBuro field, which starts false, the total is
				// written whenever it lies in 0..999, formatted by colocaTres.
				if(!usuarioBuro){
					totalPagosReportados = ""+colocaTres(cuentaVO.getTotalPagoRep().longValue());
					sb.append(totalPagosReportados);
				}
			}
			
			sb.append("</TotalPagosReportados>");
		
		
		// getCveOrigen() is dereferenced here without a null check; a null origin throws, and the
		// returned buffer stops after TotalPagosReportados. When the origin is neither "1" nor
		// "0", none of the MOP elements are written.
		if(cuentaVO.getCveOrigen().equals("1")) {			

			sb.append("<TotalPagosCalificadosMOP2>");
			
			 totalPagosCalificadosMOP2 = "";
			// Origin "1" copies the counts straight from the account, writing only 1..99, so zero
			// gives an empty element. Origin "0" instead writes zero counts.
			if(cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99){
				 totalPagosCalificadosMOP2 = ""+(cuentaVO.getTotalPagosCalificados2());	
				 sb.append(totalPagosCalificadosMOP2);	
			}		
			
			sb.append("</TotalPagosCalificadosMOP2>");
		
			totalPagosCalificadosMOP3 = "";
			sb.append("<TotalPagosCalificadosMOP3>");
			
			if(cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99){
				 totalPagosCalificadosMOP3 = ""+(cuentaVO.getTotalPagosCalificados3());	
				 sb.append(totalPagosCalificadosMOP3);
			}		
			
			sb.append("</TotalPagosCalificadosMOP3>");
		
			totalPagosCalificadosMOP4 = "";
			sb.append("<TotalPagosCalificadosMOP4>");
			
			if(cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99){
				 totalPagosCalificadosMOP4 = ""+(cuentaVO.getTotalPagosCalificados4());	
				 sb.append(totalPagosCalificadosMOP4);
			}		
			
			sb.append("</TotalPagosCalificadosMOP4>");
		
			totalPagosCalificadosMOP5 = "";
			sb.append("<TotalPagosCalificadosMOP5>");
				
			if(cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99){				
				 totalPagosCalificadosMOP5 = ""+(cuentaVO.getTotalPagosCalificados5());	
				 sb.append(totalPagosCalificadosMOP5);
			}		
			sb.append("</TotalPagosCalificadosMOP5>");		
		
			importeSaldoMorosidadHistMasGrave = "";
			sb.append("<ImporteSaldoMorosidadHistMasGrave>");
			
			// Only strictly positive balances up to 999999999 are written.
			if(cuentaVO.getSaldoVencPeorAtraso() != null && (cuentaVO.getSaldoVencPeorAtraso() > 0 && cuentaVO.getSaldoVencPeorAtraso() <= 999999999)){
				 importeSaldoMorosidadHistMasGrave = ""+cuentaVO.getSaldoVencPeorAtraso();
				 sb.append(importeSaldoMorosidadHistMasGrave);
			}
			
			sb.append("</ImporteSaldoMorosidadHistMasGrave>");
		
			fechaHistoricaMorosidadMasGrave = "";
			sb.append("<FechaHistoricaMorosidadMasGrave>");
			
			if(cuentaVO.getFechaPeorAtraso() != null){
				aux = formatoFecha(cuentaVO.getFechaPeorAtraso()).toString();
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaHistoricaMorosidadMasGrave = aux;
					sb.append(fechaHistoricaMorosidadMasGrave);
				}
			}
			
			
			sb.append("</FechaHistoricaMorosidadMasGrave>");
		
			mopHistoricoMorosidadMasGrave = "";
			sb.append("<MopHistoricoMorosidadMasGrave>");
			
			// Only a worst delay above 1 is mapped. mapper.mop receives the payment frequency and
			// the delay through colocaDos, and its answer is parsed as an integer and re-rendered
			// with colocaDos. A non-numeric answer throws NumberFormatException and stops the
			// build.
			if(cuentaVO.getPeorAtraso() > 1 ){
				aux = "";
				
				aux = mapper.mop(cuentaVO.getFrecPagos(),colocaDos(cuentaVO.getPeorAtraso()));
				if(aux.length() > 0) {
					 mopHistoricoMorosidadMasGrave = ""+colocaDos(Integer.parseInt(aux));
					 sb.append(mopHistoricoMorosidadMasGrave);
				}
			}			
			
			sb.append("</MopHistoricoMorosidadMasGrave>");
		
		}
		
		if(cuentaVO.getCveOrigen().equals("0")){
			
		// Cuenta los MOP del historico y guarda el peor y su posicion
		if(historico != null && historico.length() > 0) {
				  
			// Example: historico "1123" gives mop2 = 1, mop3 = 1, mopG = 3 and posiG = 3.
			// Non-digit characters are skipped but still advance posi. A digit equal to the
			// current maximum does not move posiG, so posiG marks the first occurrence of the
			// worst value.
			while(historico.length() > 0) {
				
				proc="";
				proc = historico.substring(0, 1);
				boolean numeric = false;
				numeric = proc.matches("[0-9]");
				if (numeric) {
					int procI = Integer.parseInt(proc);
					// Digits 5 through 9 all count toward mop5.
					if(procI == 2)
						mop2++;
					else if(procI == 3)
						mop3++;
					else if(procI == 4)
						mop4++;
					else if(procI >= 5)
						mop5++;
				
					if(procI > mopG) {
						mopG = procI;
						posiG = posi;							
					}
				}
				historico = historico.substring(1,historico.length());
				posi++;
			}							
		}
		
		String smop2 = Integer.toString(mop2);
		String smop3 = Integer.toString(mop3);
		String smop4 = Integer.toString(mop4);
		String smop5 = Integer.toString(mop5);
		String smopG = Integer.toString(mopG);	
		
		    // Origin "0" always writes all four counts through colocaDos, including zeros.
		    sb.append("<TotalPagosCalificadosMOP2>");		
		
			 totalPagosCalificadosMOP2 = "";
				 totalPagosCalificadosMOP2 = colocaDos(mop2);	
				 sb.append(totalPagosCalificadosMOP2);	
			
			sb.append("</TotalPagosCalificadosMOP2>");
		
			totalPagosCalificadosMOP3 = "";
			sb.append("<TotalPagosCalificadosMOP3>");
			
				 totalPagosCalificadosMOP3 = colocaDos(mop3);	
				 sb.append(totalPagosCalificadosMOP3);
			
			sb.append("</TotalPagosCalificadosMOP3>");
		
			totalPagosCalificadosMOP4 = "";
			sb.append("<TotalPagosCalificadosMOP4>");
			
				 totalPagosCalificadosMOP4 = colocaDos(mop4);	
				 sb.append(totalPagosCalificadosMOP4);
			
			sb.append("</TotalPagosCalificadosMOP4>");
		
			totalPagosCalificadosMOP5 = "";
			sb.append("<TotalPagosCalificadosMOP5>");
				
				 totalPagosCalificadosMOP5 = colocaDos(mop5);	
				 sb.append(totalPagosCalificadosMOP5);
			sb.append("</TotalPagosCalificadosMOP5>");		
		
			importeSaldoMorosidadHistMasGrave = "";
			sb.append("<ImporteSaldoMorosidadHistMasGrave>");
			
				 // For origin "0" the worst-delay balance is always written as "0", because the
				 // history string holds no amounts.
				 importeSaldoMorosidadHistMasGrave = "0";
				 sb.append(importeSaldoMorosidadHistMasGrave);
			
			sb.append("</ImporteSaldoMorosidadHistMasGrave>");
		
			fechaHistoricaMorosidadMasGrave = "";
			sb.append("<FechaHistoricaMorosidadMasGrave>");
			
			// Fecha del peor MOP: se restan posiG meses al mes de la fecha de reporte
			if(mopG > 1 && xdatef != null && xdatef.length() == 8){
				String xday = xdatef.substring(0, 2);
				String xmonth = xdatef.substring(2, 4);
				String xyear = xdatef.substring(4, 8);
			
				int iyear = 0;
				int imonth = 0;
				int iday = 0;
				int fm = Integer.parseInt(xmonth) - posiG;
				if(fm == 0) {
					iyear = Integer.parseInt(xyear); 
					iyear = iyear - 1;
					imonth = 12;
					iday = Integer.parseInt(xday);
				}else if(fm > 0){
					iyear = Integer.parseInt(xyear); 
					imonth = fm;
					if(imonth == 2 && Integer.parseInt(xday) > 28) {
						iday = 28;							
					} else if(Integer.parseInt(xday) > 30)
						iday = 30;
					else
						iday = Integer.parseInt(xday);
				}else if(fm < 0) {					
					iyear = Integer.parseInt(xyear);
					// Each pass moves back one year and adds 12 months until fm is no longer
					// negative. For example, fm -14 takes two passes, giving the year minus 2 and
					// month 10.
					while(fm < 0) {
						iyear = iyear - 1;
						fm += 12; 
						imonth = fm; 
						if(imonth == 2 && Integer.parseInt(xday) > 28) {
							iday = 28;							
						}else if(Integer.parseInt(xday) > 30)
							iday = 30;
						else
							iday = Integer.parseInt(xday);
					}						
				}
					
				// imonth is 0 only when the loop ends with fm exactly 0 (e.g. fm -12); the report
				// month is then used instead.
				if(imonth == 0) {
					imonth = Integer.parseInt(xmonth);						
				}
				
				// Covers the fallback month, whose day was clamped before the month was known.
				if(imonth == 2 && iday > 28) {
					iday = 28;
				}
				
				String FechaResult = "";
				FechaResult  = colocaDos(iday) + colocaDos(imonth)+ Integer.toString(iyear); 
				
				// The test is on aux, which still holds the formatted report date from the
				// FechaMasRecienteHistoricoPagos step. So the computed date is dropped when the
				// report date itself is a placeholder.
				if(!aux.equals("01011901") && !aux.equals("01010001")){
					fechaHistoricaMorosidadMasGrave = FechaResult ;
					sb.append(FechaResult);
				}
			}
			
			
			sb.append("</FechaHistoricaMorosidadMasGrave>");
		
			mopHistoricoMorosidadMasGrave = "";
			sb.append("<MopHistoricoMorosidadMasGrave>");
			
			// Only a worst digit above 1 is reported; a history of only 0s and 1s leaves this
			// element and the date element empty.
			if(mopG > 1) {
				 mopHistoricoMorosidadMasGrave = colocaDos(mopG);
				 sb.append(mopHistoricoMorosidadMasGrave);
			}
			
			sb.append("</MopHistoricoMorosidadMasGrave>");
		
			
		}
		montoUltimoPago = "";
		sb.append("<MontoUltimoPago>");
		
		// Written without any range check, unlike the other amounts.
		if(cuentaVO.getMontoUltPago() != null){
			montoUltimoPago = ""+cuentaVO.getMontoUltPago();
			sb.append(montoUltimoPago);
		}
		
		sb.append("</MontoUltimoPago>");
	
		fechaInicioReestructura = "";
		sb.append("<FechaInicioReestructura>");
		
		// getFechaInicioFin supplies the restructuring start date, with the same placeholder
		// filter.
		if(cuentaVO.getFechaInicioFin() != null){
			aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
			if(!aux.equals("01011901") && !aux.equals("01010001")){
				fechaInicioReestructura = aux;
				sb.append(fechaInicioReestructura);	
			}
		}
		
		sb.append("</FechaInicioReestructura>");
		sb.append("</Cuenta>");
        } catch (Exception e) {
            e.printStackTrace();
        }
                
		return sb;
		
	}

	 
}
