/*
 * Parses a tag-length-value string for one credit account into the CuentaVO held at a given index
 * of a SuperArrayVO. Each entry is a two-character tag, a two-digit length and then that many
 * characters of value; the "TL" tag carries the update date and numeric tags 00 to 61 fill account
 * fields, with some raw codes translated through the Mapeador. Problems are written into the
 * shared errorVO, whose counters are read at the start and written back at the end. After parsing,
 * missing amounts default to zero and a segment code is looked up from name, account type and
 * contract type. Both mapper and errorVO must be non-null before the parser runs.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CANVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import java.util.Map;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

		/**
		 * Translates raw one- or two-character codes through mapper(catalog, value, false), using
		 * the catalogs "TResp", "TCuen", "TCont", "Nac" and "FPago".
		 */
		private Mapeador mapper;
		/**
		 * Shared error accumulator: its counters seed the local counts and receive them back at
		 * the end, so errors add up across calls and earlier errors count toward the five-error
		 * cap.
		 */
		public ErrorVO errorVO;
		
		/**
		 * Used only in the catch block, to log the exception that ended parsing.
		 */
		private static Logger logger=Logger.getLogger("formatos.ConvertidorFormatos.class");	
		
		/**
		 * Cuenta TLs
		*/
		private SuperArrayVO desentramaCuentasBuro(SuperArrayVO superArrayVO, String consulta, int posicion, boolean addBC, Map<String, String> segBC){
			// etiqueta and size are declared outside the loop so the catch block can still name
			// the tag and length being parsed when an exception occurs.
			int pos=0, etiqueta=0, size=0, cont=0, contVal=0, contFlag=0;
			boolean flag=true;
			// Pieces of the segment lookup key: the raw name from tag 02 and the mapped values
			// from tags 06 and 07; each stays empty if its tag is absent or invalid.
			String key_TipoNeg="", key_TipoCta="", key_TipoCon="";
			// The account is read from its slot, changed in place and written back to the same
			// slot at the end.
			CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion);
			
			// Seed the counters from errorVO; contVal is only read in this method, so its count
			// limits the loop but is never changed or written back here.
			cont = errorVO.getInfoErroneaCount();
			contVal = errorVO.getValorErroneoCount();
			contFlag = errorVO.getCampoRequeridoCount();
			
			// flagger[0] records that the required "TL" entry was seen; flagger[1] is set whenever
			// tag 04 appears, even if its length is invalid.
			boolean flagger[] = {false,false};
			
			try{
				// Runs until the input is consumed or the three error counts reach 5 together; for
				// example, with 2 + 1 + 1 = 4 one more entry is parsed, and one more error there
				// makes 5 and stops the loop.
				while (flag && cont+contVal+contFlag<5){
					// The "TL" entry is the only one whose tag is not numeric; its value must be
					// exactly 8 characters, read as ddmmyyyy, for example "TL08" followed by eight
					// digits.
					if(consulta.substring(pos, pos+2).compareTo("TL") == 0){
						// The length is always two characters; a non-numeric length throws and
						// ends parsing in the catch block.
						size = new Integer(consulta.substring(pos+2, pos+4)).intValue();	
						flagger[0] = true;
						if(size != 8){
							// The message begins with the tag and two-digit length, and cont is
							// the slot index, so each new error fills the next slot.
							errorVO.setInfoErronea("TL"+colocaDos(size)+"Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}else{
							Date fecha=	Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4, pos+4+size));
							cuentaVO.setFechaActualizacion(fecha);
							// The last valid entry is recorded only while the SuperArrayVO has no
							// error flag, so it keeps the last good entry before the first error.
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("TL"+colocaDos(size));
						}
					}else{
						// Any other tag must be two digits; for example "0405ABCDE" gives etiqueta
						// 4, size 5 and aux "ABCDE". A non-numeric tag throws and is handled by
						// the catch block.
						etiqueta = new Integer(consulta.substring(pos, pos+2)).intValue();
						size = new Integer(consulta.substring(pos+2, pos+4)).intValue();
						// The value is cut out before its length is checked, so a length that runs
						// past the end of the string throws here and is reported as "Dato no
						// valido".
						String aux = consulta.substring(pos+4, pos+4+size);
						
						//Se parsea cada campo de tipo TL
						switch(etiqueta){
							case 0:{ //LongitudRI
								// Each case checks the length against that field's maximum; an
								// over-long value is counted as an error but not stored, and
								// parsing continues with the next entry.
								if((size<0)||(size>4)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setRegImpugnado(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 1:{//ClaveUI
								if((size<0)||(size>10)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setClaveOtorgante(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 2:{//NombreMO
								if((size<0)||(size>16)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// The segment key takes the raw name, without the " / BC"
									// suffix added below.
									key_TipoNeg = aux;
									// With addBC set, " / BC" is appended to the stored name, so
									// "ABC" becomes "ABC / BC".
									if (addBC){
										cuentaVO.setNombreOtorgante(aux + " / BC");
									}
									else{
										cuentaVO.setNombreOtorgante(aux);
									}
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 3:{//ClaveAlfanumTI 
								if((size<0)||(size>14)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setNumTelOtorgante(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 4:{//NumeroCuenta
								flagger[1] = true;
								if((size<0)||(size>25)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setNoCuenta(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 5:{//TipoResp
								if((size<0)||(size>1)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// The mapped code and the raw code are both kept on the
									// account.
									cuentaVO.setCveTipoResp(mapper.mapper("TResp", aux, false));
									cuentaVO.setTipoResCtaBC(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 6:{//TipoCuenta 
								if((size<0)||(size>1)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setTipoCta(mapper.mapper("TCuen", aux, false));		
									cuentaVO.setTipoCtaBC(aux);
									// The mapped account type also becomes part of the segment
									// lookup key.
									key_TipoCta = mapper.mapper("TCuen", aux, false);	
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 7:{//TipoContrato 
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setCveContrato(mapper.mapper("TCont", aux, false));
									cuentaVO.setTipoContratoBC(aux);
									// The mapped contract type is the last part of the segment
									// lookup key.
									key_TipoCon = mapper.mapper("TCont", aux, false);	
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 8:{//UnidadMoneda 
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setClaveUnidadMonetaria(mapper.mapper("Nac", aux, false));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 9:{//ValorActivo 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// Amounts are parsed as Long; a non-numeric value throws and
									// abandons the rest of the string through the catch block.
									cuentaVO.setValorActivo(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 10:{//NumPago 
								if((size<0)||(size>4)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setNumPagos(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 11:{//FrecuenciaPago 
								if((size<0)||(size>1)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setFrecPagos(mapper.mapper("FPago", aux, false));
									cuentaVO.setFrecPagosBC(aux);	
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 12:{//MontoPagar 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setMontoPagar(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 13:{//FechaApertura
								// Dates must be exactly 8 characters in ddmmyyyy form; any other
								// length is counted as an error.
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaApertura(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 14:{//FechaUltPago
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaUltimoPago(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 15:{//FechaUltCompra 
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaUltimaCompra(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 16:{//FechaCierre 
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaCierreCta(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 17:{ //FechaReporte 
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaRep(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 18:{//ModoReportar 
								if((size<0)||(size>1)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setModoReportar(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 19:{ //FechaUltCeros
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaUltCeros(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 20:{//Garantia 
								if((size<0)||(size>40)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setGarantia(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 21:{//CreditoMaximo 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setCreditoMaximo(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 22:{//SaldoActual 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// A trailing sign after at least one digit is stripped:
									// "1500+" gives 1500 and "1500-" gives -1500. A leading "-" is
									// left for Long to parse as a negative number.
									if(aux.indexOf("+")>0){
										aux = aux.substring(0,aux.indexOf("+"));
										cuentaVO.setSaldoActual(new Long(aux));
									}else if(aux.indexOf("-")>0){
										aux = aux.substring(0,aux.indexOf("-"));
										cuentaVO.setSaldoActual(0 - new Long(aux));
									}else{
										cuentaVO.setSaldoActual(new Long(aux));
									}
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 23:{//LimiteCredito 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setLimiteCredito(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 24:{//SaldoVencido
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setSaldoVencido(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 25: {//NumPagoVencido
								if((size<0)||(size>4)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setNumPagosVencidos(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 26:{//FormaPagoActual
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setFormaPagos(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 27: { //HistoricoPagos
								// Only a negative length is rejected here; any length up to 99 is
								// accepted.
								if(size<0){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}
								else if(size > 24){
									String naux = "";
									naux = aux.substring(0, 24);
									cuentaVO.setHistPagos(naux);
									cuentaVO.setFormaPagoHist(naux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								else{
									cuentaVO.setHistPagos(aux);
									cuentaVO.setFormaPagoHist(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 28:{//FechaRecHistPagos
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaRecHistPago(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 29:{//FechaAntHistPagos
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaAntiguaHistPago(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 30:{// CveObservacion
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setCveobservacion(aux);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 31:{//Total Pagos Reportados
								if((size<0)||(size>3)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setTotalPagoRep(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 32:{//Total Pagos Calificados 2
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setTotalPagosCalificados2(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 33:{//Total Pagos Calificados 3
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setTotalPagosCalificados3(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 34:{//Total Pagos Calificados 4
								if((size<0)||(size>2)){
								errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
								}else{
									cuentaVO.setTotalPagosCalificados4(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 35:{//Total Pagos Calificados 5
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setTotalPagosCalificados5(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 36:{//Saldo vencido con peor atraso 
								if((size<0)||(size>9)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setSaldoVencPeorAtraso(new Long(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 37:{//Fecha del peor atraso
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaPeorAtraso(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 38:{//Peor atraso 
								if((size<0)||(size>2)){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setPeorAtraso(Integer.parseInt(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 42:{//FechaInicio.... 
								if(size!=8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									Date fecha=	Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaInicioFin(fecha);
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 45:{//UltimoPago
								// Only an upper bound is checked for tag 45.
								if(size>9){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									cuentaVO.setMontoUltPago(Long.parseLong(aux));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 55:{
								if(size>20){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// Only the first character of the value is stored; an empty
									// value (size 0) makes substring throw, which ends parsing in
									// the catch block.
									cuentaVO.setIdentificadorCredito(aux.substring(0, 1));
									if(!superArrayVO.getError())
									errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 56: 
							{ 
								if(size>8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// Tag 56 always installs a new CANVO, so values that tags 57
									// to 61 set earlier in the same string are discarded.
									CANVO can = new CANVO(); 
									cuentaVO.setCan(can);
									// The value is read as three two-digit numbers, so "010203"
									// gives status 1, origin order 2 and current order 3. A value
									// shorter than 6 characters throws and ends parsing.
									cuentaVO.getCan().setIndEstatusCan(Integer.valueOf(aux.substring(0, 2)));
									cuentaVO.getCan().setNumOrdenPreOrigenCan(Long.valueOf(aux.substring(2, 4)));
									cuentaVO.getCan().setNumOrdenPreActualCan(Long.valueOf(aux.substring(4, 6)));
									if(!superArrayVO.getError())
										errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
								}
								break;
							}
							case 57: 
							{ 
								if(size>8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									// Tags 57 to 61 reuse the existing CANVO or create one, so
									// they can appear in any order among themselves.
									if(cuentaVO.getCan()!=null){
										cuentaVO.getCan().setFecAperturaCan(Util.dConvierteFechaddmmyyyy(aux));
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}else{
										CANVO can = new CANVO(); 
										cuentaVO.setCan(can);
										cuentaVO.getCan().setFecAperturaCan(Util.dConvierteFechaddmmyyyy(aux));
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));	
									}
								}
								break;
							}
							case 58: 
							{ 
								if(size>8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									if(cuentaVO.getCan()!=null){
										cuentaVO.getCan().setFecCancelaCan(Util.dConvierteFechaddmmyyyy(aux));
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}else {
										CANVO can = new CANVO(); 
										cuentaVO.setCan(can);
										cuentaVO.getCan().setFecCancelaCan(Util.dConvierteFechaddmmyyyy(aux));	
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
								break;
							}
							case 59: 
							{ 
								// The CAN history value is stored as text of up to 36 characters.
								if(size>36){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									if(cuentaVO.getCan()!=null){
										cuentaVO.getCan().setHistoricoCanMen(aux);
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									} else{
										CANVO can = new CANVO(); 
										cuentaVO.setCan(can);
										cuentaVO.getCan().setHistoricoCanMen(aux);
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
								break;
							}
							case 60: 
							{ 
								if(size>8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									if(cuentaVO.getCan()!=null){
										cuentaVO.getCan().setDcredfactCan(Util.dConvierteFechaddmmyyyy(aux));	
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									} else{
										CANVO can = new CANVO(); 
										cuentaVO.setCan(can);
										cuentaVO.getCan().setDcredfactCan(Util.dConvierteFechaddmmyyyy(aux));	
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
								break;
							}
							case 61: 
							{ 
								if(size>8){
									errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								}else{
									if(cuentaVO.getCan()!=null){
										cuentaVO.getCan().setFechaRecienteHistoricoCan(Util.dConvierteFechaddmmyyyy(aux));	
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									} else {
										CANVO can = new CANVO(); 
										cuentaVO.setCan(can);
										cuentaVO.getCan().setFechaRecienteHistoricoCan(Util.dConvierteFechaddmmyyyy(aux));	
										if(!superArrayVO.getError())
											errorVO.setUltInfvalida("TL"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
								break;
							}
						}//switch
					}//else
					// Skip the 4-character tag-and-length header plus the value; over-long values
					// are skipped too, so later entries stay aligned.
					pos = pos+4+size;
					// The loop ends only when pos lands exactly on the end of the string; an empty
					// string fails on the first substring and goes to the catch block.
					if(pos == consulta.length()) flag = false;
				}
				// A missing "TL" entry is recorded as a required field at slot contFlag. This
				// check runs only if the loop finished without an exception, including when it
				// stopped at the error cap.
				if(!flagger[0]){
					errorVO.setCampoRequerido("TL",contFlag);
					contFlag++;
					superArrayVO.setError(true);
				}
			}catch(Exception e){
				// Any exception ends parsing of the rest of the string; the error names the last
				// tag and length read, which may belong to the previous entry if the failure came
				// while reading the header.
				logger.info(new Date().toString()
						+ "ConvertidorFormatos::desentramaCuentas::e::"
						+ e.toString());
				errorVO.setInfoErronea("TL"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				// The count is also written back after the try/catch, so this earlier write only
				// repeats that value.
				errorVO.setInfoErroneaCount(cont);
			}
			// Only the info-error and required-field counts are written back; the value-error
			// count stays as it was.
			errorVO.setInfoErroneaCount(cont);
			errorVO.setCampoRequeridoCount(contFlag);
			// The balance, past-due amount and payment amount default to 0 when their tags were
			// absent or rejected, so later code never sees null for them.
			if (cuentaVO.getSaldoActual() == null) cuentaVO.setSaldoActual(0L);
			if (cuentaVO.getSaldoVencido() == null) cuentaVO.setSaldoVencido(0L);
			if (cuentaVO.getMontoPagar() == null) cuentaVO.setMontoPagar(0L);
			
			// Each part is trimmed before joining; for example, name "ABC  ", type "X" and
			// contract "Y" give the key "ABCXY".
			String llave = key_TipoNeg.trim()+key_TipoCta.trim()+key_TipoCon.trim();
			String SegmentoBC = "";
			// A null or empty map, a key with no entry, or an empty mapped value all lead to the
			// default segment "C".
			if(null != segBC){
				if(!segBC.isEmpty()) SegmentoBC = segBC.get(llave);
			}
			
			if (SegmentoBC == null || SegmentoBC.equals("")){
				SegmentoBC = "C";
			}
			cuentaVO.setCveSegmento(SegmentoBC);
			
			// Store the account back in its original slot and return the same SuperArrayVO that
			// was passed in.
			superArrayVO.setCuentaVO(cuentaVO,posicion);
			return superArrayVO;
		}
}
