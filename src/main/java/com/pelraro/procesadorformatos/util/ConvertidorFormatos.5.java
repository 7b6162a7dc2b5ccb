/*
 * Turns one CuentaVO account record into a text segment that starts with "TL" and continues as
 * tagged fields. Each field is a two-digit tag, a length rendered by colocaDos (or written as a
 * fixed literal), and then the value. Some raw codes are translated through the Mapeador held in
 * mapper before they are written. Two values are captured during the pass: the payment history
 * kept for tag 27 and the reporting date from tag 17. These feed the MOP summary and the
 * worst-delay date that are computed later for origin "0" records, so the order of the blocks
 * matters. Any exception discards the partial output and returns an empty buffer.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Translates catalog codes such as "TResp", "TCuen", "TCont", "Nac", "FPago" and "CObs" into
	 * output values, and supplies the MOP value for segment 38; every mapped segment depends on
	 * it.
	 */
	private Mapeador mapper;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * When true, segment "4500" is appended even if the isINTL14 argument is false.
	 */
	private boolean bINTL12 = false;
	/**
	 * This field, not the busuarioBuro parameter, decides whether segments 05, 09, 25 and 31 are
	 * left out; only segment 04 follows the parameter.
	 */
	private boolean usuarioBuro = false;

	/**
	 * Builds the segment in the fixed tag order shown below; a field that is null or out of range
	 * is skipped entirely rather than written empty. cuentasReff is searched as plain text for the
	 * account number, and iTipoProd 2, 24 or 29 forces segment 04 for users who are not buro
	 * users.
	 */
	private StringBuffer respuestaCuentaBuro(CuentaVO cuentaVO, boolean busuarioBuro, int iTipoProd, String cuentasReff, boolean isINTL14){
		StringBuffer sb= new StringBuffer();
		String aux = null;
		String historico = "";
		String proc = "";
		String result = "";
		String FechaResult = "";
		String xdatef = "";
		String xday, xmonth, xyear;
		int iday, imonth, iyear, monthDiff;
		// MOP del historico para el TL
		int mop2 = 0, mop3 = 0, mop4 = 0, mop5 = 0, mopG = 0, posi = 0, posiG = 0;
		boolean numeric = false;
		
		try{
			// The header carries no tag digits: the update date follows directly as its length and
			// value.
			sb.append("TL");
			if(cuentaVO.getFechaActualizacion()!=null){
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();
				sb.append(colocaDos(aux.length()));
				sb.append(aux);
			}
			// Disputed-record count is written with the literal "0004" and colocaTres-style
			// four-position formatting via colocaCuatro.
			if(cuentaVO.getRegImpugnado() > 0){
				sb.append("0004");
				sb.append(colocaCuatro(cuentaVO.getRegImpugnado()));
			}
			// A grantor key longer than 10 characters, empty or null is replaced by tag 01, length
			// 10 and ten blanks, so segment 01 is always present.
			if(cuentaVO.getClaveOtorgante() != null){
				if(cuentaVO.getClaveOtorgante().length() > 0 && cuentaVO.getClaveOtorgante().length() <= 10){
					sb.append("01").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
					sb.append(cuentaVO.getClaveOtorgante());
				}else{
					sb.append("0110          ");
				}
			}else{
				sb.append("0110          ");
			}
			// Segment 02 uses the form "grantorName-accountNumber" only when the account number
			// appears somewhere inside cuentasReff; in every other case it is the bare grantor
			// name.
			if(cuentasReff != null){
				if(cuentasReff.length() > 0){
					if(cuentasReff.indexOf(cuentaVO.getNoCuenta())>= 0){
						if(cuentaVO.getNoCuenta()!=null){
							sb.append("02").append(colocaDos(new StringBuilder(String.valueOf(cuentaVO.getNombreOtorgante())).append("-").append(cuentaVO.getNoCuenta()).toString().length()));
							sb.append(new StringBuilder(String.valueOf(cuentaVO.getNombreOtorgante())).append("-").append(cuentaVO.getNoCuenta()).toString());
						}
					}else{
						if(cuentaVO.getNombreOtorgante()!=null){
							sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
							sb.append(cuentaVO.getNombreOtorgante());
						}
					}
				}else{
					if(cuentaVO.getNombreOtorgante()!=null){
						sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
						sb.append(cuentaVO.getNombreOtorgante());
					}
				}
			}else{
				if(cuentaVO.getNombreOtorgante()!=null){
					sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
					sb.append(cuentaVO.getNombreOtorgante());
				}
			}
			if(cuentaVO.getCveOrigen()!= null){
				sb.append("03").append(colocaDos(cuentaVO.getCveOrigen().length()));
				sb.append(cuentaVO.getCveOrigen());
			}
			// Buro users always get the account number; other users get it only for product types
			// 2, 24, 29 or when the record is flagged with isAddCuenta.
			if(busuarioBuro)
			{
				if (cuentaVO.getNoCuenta() != null)
				{
					sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length()));
					sb.append(cuentaVO.getNoCuenta());
				}
			}
			else if (iTipoProd == 2 || iTipoProd == 24 || iTipoProd == 29 || cuentaVO.isAddCuenta() )
			{
				if (cuentaVO.getNoCuenta() != null)
					{
						sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length()));
						sb.append(cuentaVO.getNoCuenta());
					}
			}

			if(cuentaVO.getCveTipoResp()!= null){
				aux = mapper.mapper("TResp",cuentaVO.getCveTipoResp().toString(),true);
				if(aux!=null && !usuarioBuro){
					sb.append("05").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}
			if(cuentaVO.getTipoCta()!= null){
				aux = mapper.mapper("TCuen",cuentaVO.getTipoCta().toString(),true);
				if(aux!=null){
					sb.append("06").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}
			// Contract and currency segments write a fixed length of 02 ahead of the mapped value
			// instead of measuring it.
			if(cuentaVO.getCveContrato()!= null){
				sb.append("07");
				sb.append("02");
				sb.append(mapper.mapper("TCont",cuentaVO.getCveContrato().toString(),true));
			}
			if(cuentaVO.getClaveUnidadMonetaria()!=null){
				sb.append("08");
				sb.append("02");
				sb.append(mapper.mapper("Nac",cuentaVO.getClaveUnidadMonetaria(),true));
			}
			// Amount segments accept only 0 through 999999999, so the decimal text is at most nine
			// digits; a value of 1000000000 is omitted rather than truncated.
			if(cuentaVO.getValorActivo()!= null && (cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) && !usuarioBuro)
			{
				sb.append("09").append(colocaDos(((cuentaVO.getValorActivo()) + "").length()));
				sb.append(cuentaVO.getValorActivo());
			}
			if(cuentaVO.getNumPagos()!= null && (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999)){
				sb.append("10").append(colocaDos(((cuentaVO.getNumPagos()) + "").length()));
				sb.append(cuentaVO.getNumPagos());
			}
			if(cuentaVO.getFrecPagos()!= null)
			{
				aux = mapper.mapper("FPago",cuentaVO.getFrecPagos(),true);
				if(aux!=null){
					sb.append("11").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}
			if(cuentaVO.getMontoPagar()!= null && (cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999)){
				sb.append("12").append(colocaDos(((cuentaVO.getMontoPagar()) + "").length()));
				sb.append(cuentaVO.getMontoPagar());
			}
			if(cuentaVO.getFechaApertura()!=	null){
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				sb.append("13").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			if(cuentaVO.getFechaUltimoPago()!= null){
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				sb.append("14").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			if(cuentaVO.getFechaUltimaCompra()!= null){
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				sb.append("15").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			if(cuentaVO.getFechaCierreCta()!=null){
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				sb.append("16").append(colocaDos(new StringBuilder().append(aux).toString().length()));
				sb.append(aux);
			}
			if(cuentaVO.getFechaRep()!= null){
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("17").append(colocaDos(aux.length()));
				sb.append(aux);
				xdatef = aux;
			}
			if(cuentaVO.getModoReportar()!= null){
				sb.append("18").append(colocaDos(cuentaVO.getModoReportar().toString().length()));
				sb.append(cuentaVO.getModoReportar().toString());
			}
			if(cuentaVO.getFechaUltCeros()!= null){
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				sb.append("19").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			if(cuentaVO.getGarantia()!= null){
				sb.append("20").append(colocaDos(cuentaVO.getGarantia().length()));
				sb.append(cuentaVO.getGarantia());
			}
			if(cuentaVO.getCreditoMaximo()!= null && (cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999)){
				sb.append("21").append(colocaDos(((cuentaVO.getCreditoMaximo()) + "").length()));
				sb.append(cuentaVO.getCreditoMaximo());
			}
			// The current balance is a primitive and has no null check, but the same range rule
			// applies.
			if((cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999)){
				sb.append("22").append(colocaDos(((cuentaVO.getSaldoActual()) + "").length()));
				sb.append(cuentaVO.getSaldoActual());
			}
			if(cuentaVO.getLimiteCredito() != null && (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999)){
				sb.append("23").append(colocaDos(((cuentaVO.getLimiteCredito()) + "").length()));
				sb.append(cuentaVO.getLimiteCredito());
			}
			if(cuentaVO.getSaldoVencido() != null && (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999)){
				sb.append("24").append(colocaDos(((cuentaVO.getSaldoVencido()) + "").length()));
				sb.append(cuentaVO.getSaldoVencido());
			}
			if(cuentaVO.getNumPagosVencidos() != null && (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) && !usuarioBuro){
				sb.append("25").append(colocaDos(((cuentaVO.getNumPagosVencidos()) + "").length()));
				sb.append(cuentaVO.getNumPagosVencidos());
			}
			// A one-character payment form gets a leading zero so it fits the fixed length 02, for
			// example "1" becomes "260201".
			if(cuentaVO.getFormaPagos()!= null){
				if(cuentaVO.getFormaPagos().length() == 1){
					aux = "0" + cuentaVO.getFormaPagos();
				}else{
					aux = cuentaVO.getFormaPagos();
				}
				sb.append("2602").append(aux);
			}
			if(cuentaVO.getFormaPagoHist()!= null){
				// The history emitted here is also kept in historico, and the MOP counting for
				// origin "0" reads that kept text.
				if(cuentaVO.getCveOrigen()!= null){
					// Origen 1: se descarta el primer caracter del historico
					if(cuentaVO.getCveOrigen().equals("1")){
						// For origin "1" the first character is dropped before the 24-character
						// cap, so "X123" is emitted as "123"; a history of one character or less
						// emits no segment 27 at all.
						aux = "";
						aux = cuentaVO.getFormaPagoHist().toString();
						if(aux .length() > 1){
							aux = aux.substring(1,aux.length());
							if(aux .length()<= 24){
								sb.append("27").append(colocaDos(aux.length()));
								sb.append(aux);
								historico = aux;
							}
							else{
								aux = aux.substring(0,24);
								sb.append("27").append(colocaDos(aux.length()));
								sb.append(aux);
								historico = aux;
							}
						}
					}else{
						// Other origins keep the whole history up to its first 24 characters.
						if(cuentaVO.getFormaPagoHist().toString().length() <= 24){
							sb.append("27").append(colocaDos(cuentaVO.getFormaPagoHist().toString().length()));
							sb.append(cuentaVO.getFormaPagoHist().toString());
							historico = cuentaVO.getFormaPagoHist().toString();
						}else{
							String auxx = cuentaVO.getFormaPagoHist().toString().substring(0, 24);
							sb.append("27").append(colocaDos(auxx.length()));
							sb.append(auxx);
							historico = auxx;
						}
					}
				}else{
					if(cuentaVO.getFormaPagoHist().toString().length() <= 24){
						sb.append("27").append(colocaDos(cuentaVO.getFormaPagoHist().toString().length()));
						sb.append(cuentaVO.getFormaPagoHist().toString());
						historico = cuentaVO.getFormaPagoHist().toString();
					}else{
						String auxx = cuentaVO.getFormaPagoHist().toString().substring(0, 24);
						sb.append("27").append(colocaDos(auxx.length()));
						sb.append(auxx);
						historico = auxx;
					}
				}
			}
			//Segmento 28
			if(cuentaVO.getFechaRep() != null){
				// Segment 28 repeats the same reporting date already written as segment 17.
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("28").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			//Segmento 29
			aux = "01011901";
			// The value is a fixed literal, so segment 29 is always written with the same
			// contents.
			if(aux != null)
			{
				sb.append("29").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// An observation code is written only when its mapped value is not "01", empty, one
			// blank or two blanks; the mapper is called once per comparison with identical
			// arguments.
			if(cuentaVO.getCveobservacion()!= null)
			{
				logger.debug("--- convertidor mapeo cveObs 1: " );
				if(!cuentaVO.getCveobservacion().trim().equals("") && ! mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("01") && ! mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("") && ! mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals(" ")
						&& ! mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("  "))
				{
					logger.debug("--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() "+ cuentaVO.getCveobservacion()  );
					logger.debug("--- cveObs 3: " +	mapper.mapper("CObs",cuentaVO.getCveobservacion(),true) );
					sb.append("3002");
					sb.append(mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true));
				}
			}


			//Segmento 31
			if(cuentaVO.getTotalPagoRep()!= null && (cuentaVO.getTotalPagoRep() >= 0 && cuentaVO.getTotalPagoRep() <= 999) && !usuarioBuro){
				// Accepts 0 through 999 and writes the literal length 03 before the colocaTres
				// value.
				sb.append("3103").append(colocaTres(cuentaVO.getTotalPagoRep().longValue()));
			}
			// Origin "1" takes the per-MOP counts, worst-delay balance and worst-delay date
			// straight from the record; origin "0" recomputes them from the history, and any other
			// origin emits none of segments 32 to 38.
			if(cuentaVO.getCveOrigen().equals("1")){
		//segmento 32
				if(cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99){
					sb.append("32").append(colocaDos(((cuentaVO.getTotalPagosCalificados2()) + "").length()));
					sb.append(cuentaVO.getTotalPagosCalificados2());
				}
		//segmentos 33 a 37
				if(cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99){
					sb.append("33").append(colocaDos(((cuentaVO.getTotalPagosCalificados3()) + "").length()));
					sb.append(cuentaVO.getTotalPagosCalificados3());
				}
				if(cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99){
					sb.append("34").append(colocaDos(((cuentaVO.getTotalPagosCalificados4()) + "").length()));
					sb.append(cuentaVO.getTotalPagosCalificados4());
				}
				if(cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99){
					sb.append("35").append(colocaDos(((cuentaVO.getTotalPagosCalificados5()) + "").length()));
					sb.append(cuentaVO.getTotalPagosCalificados5());
				}
				if(cuentaVO.getSaldoVencPeorAtraso() != null && cuentaVO.getSaldoVencPeorAtraso() > 0 && cuentaVO.getSaldoVencPeorAtraso() <= 999999999){
					sb.append("36").append(colocaDos(((cuentaVO.getSaldoVencPeorAtraso()) + "").length()));
					sb.append(cuentaVO.getSaldoVencPeorAtraso());
				}
				if(cuentaVO.getFechaPeorAtraso()!= null){
					aux = formatoFecha(cuentaVO.getFechaPeorAtraso()).toString();
					sb.append("3708").append(aux);
				}
		//segmento 38
				if(cuentaVO.getPeorAtraso() > 1){
					aux = "";

					// The worst delay is passed through colocaDos and mapped together with the
					// payment frequency; a non-empty result must be numeric because it is parsed,
					// otherwise the exception handler returns an empty buffer.
					aux = mapper.mop(cuentaVO.getFrecPagos(),colocaDos(cuentaVO.getPeorAtraso()));
					if(aux.length()>0)
					{
						sb.append("3802").append(colocaDos(Integer.parseInt(aux)));
					}
				}

			}
			else if(cuentaVO.getCveOrigen().equals("0"))
			{
				// MOP calculados a partir del historico
				if ( historico != null && historico.length() > 0 )
				{
					// Scans the history one character at a time; digits 2, 3 and 4 are counted
					// separately and 5 or higher share mop5, while non-digits are skipped but
					// still advance posi.
					while ( historico.length() > 0 )
					{
						proc = historico.substring(0, 1);
						numeric = false;
						numeric = proc.matches("[0-9]");
						if(numeric)
						{
							int procI = Integer.parseInt(proc);
							if ( procI == 2)
								mop2++;
							else if ( procI == 3)
								mop3++;
							else if ( procI == 4)
								mop4++;
							else if ( procI >= 5)
								mop5++;

							// Uses a strict comparison, so on ties the first, leftmost position of
							// the worst digit wins. For "1123" the result is mop2=1, mop3=1,
							// mopG=3 and posiG=3.
							if ( procI > mopG){
								mopG = procI;
								posiG = posi;
							}

						}

						historico = historico.substring(1, historico.length());
						posi++;
					}
				}
				String txtmop2 = Integer.toString (mop2);
				String txtmop3 = Integer.toString (mop3);
				String txtmop4 = Integer.toString (mop4);
				String txtmop5 = Integer.toString (mop5);
				String txtmopG = Integer.toString (mopG);

				// Unlike origin "1", all four counts are always written here, including zeros.
				sb.append("3202").append(colocaDos(mop2));

				sb.append("3302").append(colocaDos(mop3));

				sb.append("3402").append(colocaDos(mop4));

				sb.append("3502").append(colocaDos(mop5));

				// Tag 36, length 01, value 0: the worst-delay balance is not derived from the
				// history.
				sb.append("36010");

				// A worst MOP of 0 or 1 produces neither segment 37 nor segment 38.
				if ( mopG > 1 )
				{
					// Reads the tag 17 date as two day digits, two month digits and four year
					// digits; if the reporting date was null, xdatef stays empty and segment 37 is
					// skipped.
					if ( xdatef != null && xdatef.length() == 8)
					{
						xday = xdatef.substring(0,2);
						xmonth = xdatef.substring(2,4);
						xyear = xdatef.substring(4,8);
						iyear = 0;
						imonth = 0;
						iday = 0;

						// Se retrocede desde la fecha de reporte tantos meses como la posicion del peor MOP
						monthDiff =	Integer.parseInt(xmonth) - posiG;

						// Steps back posiG months from the reporting month. With a month of 03 and
						// posiG 3 the difference is 0, which becomes month 12 of the previous
						// year.
						if ( monthDiff == 0 )
						{
							iyear = Integer.parseInt(xyear) -1;
							imonth = 12;
							iday = Integer.parseInt(xday);
						}
						else if ( monthDiff > 0 )
						{
							iyear = Integer.parseInt(xyear);
							imonth = monthDiff;
							// When the month is still positive, the day is clamped to 28 for
							// February and to 30 for other months.
							if( imonth == 2 && Integer.parseInt(xday) > 28 )
								iday = 28;
							else if ( Integer.parseInt(xday) > 30 )
									iday = 30;
								 else
									iday = Integer.parseInt(xday);
						}
						else if ( monthDiff < 0 )
						{
							iyear = Integer.parseInt(xyear);
							// Each pass borrows a year and adds 12. With month 01 and posiG 23 the
							// difference goes -22, then -10, then 2, which gives February two
							// years earlier.
							while ( monthDiff < 0)
							{
								iyear--;
								monthDiff +=12;
								imonth = monthDiff;
								if( imonth == 2 && Integer.parseInt(xday) > 28 )
									iday = 28;
								else if ( Integer.parseInt(xday) > 30 )
										iday = 30;
									 else
										iday = Integer.parseInt(xday);
							}
						}

						// A month of 0 cannot remain after the branches above, so this fallback to
						// the reporting month only guards the initial value.
						if( imonth == 0 )
							imonth =  Integer.parseInt(xmonth);

						if( imonth == 2 && iday > 28 )
							iday = 28;

						result="";
						FechaResult = "";

						// The day, the month and the full four-digit year are joined in the same
						// order that xdatef was read.
						result = colocaDos(iday) + colocaDos(imonth) + Integer.toString(iyear);
						FechaResult = result;

						sb.append("37");
						sb.append(colocaDos(FechaResult.length()));
						sb.append(FechaResult);
					}
				}

				if(mopG > 1){
					sb.append("3802").append(colocaDos(mopG));
				}
			}
			// The start/end date is written with a fixed length of 08 instead of a measured one.
			if(cuentaVO.getFechaInicioFin() != null){//fecha inicio/fin
				aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
				sb.append("4208").append(aux);
			}
			
			// Segment 45 is written with length 00 and no value, so it acts as a flag.
			if(bINTL12 || isINTL14){
				sb.append("4500");
			}
			// The INTL14 continuation receives the buffer already built and replaces it with
			// whatever respuestaCAN_INTL returns.
			if(isINTL14)
			{
				sb = respuestaCAN_INTL(sb, cuentaVO);
			}
			return sb;
		}catch (Exception e) {
			// Any failure, including a parse error or a missing mapping, discards every segment
			// built so far; callers get an empty buffer, not a partial record.
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatos" + "::" + "respuestaCuenta" + "::" + "e::" + e.toString());
			return new StringBuffer();
		}
	}
		
}
