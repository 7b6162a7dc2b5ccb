package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {

	private ErrorVO errorVO;

		private static Logger logger  = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");


		/**
		 * Parses fields of the form tag, two-digit length, value. Example: "PI05ABCDE0003XYZ" sets
		 * the account number "ABCDE" and moves pos to 9. Tag 00 then sets the grantor key "XYZ",
		 * pos reaches 16, the string length, and the loop ends.
		 */
		private SuperArrayVO desentramaCuenta (SuperArrayVO superArrayVO,
				String cuenta,
				int posicion){

			CuentaVO cuentaVO;
			int pos     = 0;
			int etiqueta= 0;
			int size    = 0;
			String aux;
			boolean flag = true;
			cuentaVO = superArrayVO.getCuentaVO(posicion);
			int cont = errorVO.getInfoErroneaCount();
			int contVal = errorVO.getValorErroneoCount();
			int contFlag = errorVO.getCampoRequeridoCount();
			try{
				// Stops when the string is consumed exactly or five errors exist across the three
				// counters. Only cont grows here; the other two are read once.
				while (flag == true && cont+contVal+contFlag<5){
					if(cuenta.substring(pos, pos+2).compareTo("PI") == 0){
						size = new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						if (size >=0 && size <=25 ){
							cuentaVO.setNoCuenta(cuenta.substring(pos+4, pos+4+size));
							// The last valid field is recorded only while the result has no error,
							// so it marks the point just before the first failure.
							if (!superArrayVO.getError()){
								errorVO.setUltInfvalida("PI"+colocaDos(size));
							}
						}else{
							errorVO.setInfoErronea("PI"+colocaDos(size)+"Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
					}else{
						// A non-numeric tag other than PI throws NumberFormatException, ending the
						// loop through the catch with "Dato no valido". Numeric tags other than 0
						// and 1 are stepped over.
						etiqueta = new Integer(cuenta.substring(pos, pos+2)).intValue();
						size = new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						aux = cuenta.substring(pos+4, pos+4+size);
						switch (etiqueta) {
						case 0:
							if (size >=0 && size <=10 ){
								cuentaVO.setClaveOtorgante(aux);
								if (!superArrayVO.getError()){
									errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
								}
							}else{
								errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						case 1:
							if (size >=0 && size <=16 ){
							cuentaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()){
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
							}
						}else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						break;
						}
					}
					// Advances by the declared length even when that length was rejected, so later
					// fields stay aligned.
					pos=pos+4+size;
					if(pos==cuenta.length()){
						flag=false;
					}
				}
			}catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaCuenta::e::" + e.toString());
				errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
			}

			errorVO.setInfoErroneaCount(cont);
			superArrayVO.setCuentaVO(cuentaVO, posicion);
			superArrayVO.setContadorCuenta(posicion+1);
			return superArrayVO;
		}
		
		public SuperArrayVO desentramaRespuestaINTL(String INTL) {
			// errorVO is replaced here and written by every helper. A new call discards the
			// previous call's errors, and overlapping calls on one instance would mix them.
			errorVO = new ErrorVO();
			SuperArrayVO superArrayVO = new SuperArrayVO();
			try {
				String [] segmentos = separaSegmentosRespuesta (INTL);
				superArrayVO = desentramaRespuestaEncabezado(superArrayVO, segmentos[0]);
				// Segment order and tag problems are recorded in errorVO rather than thrown, so
				// the body is parsed only when neither was set.
				if (errorVO.getSegmento() == null && errorVO.getEtiquetaSegmento() == null){
					superArrayVO = desentramaNombre (superArrayVO, segmentos[1], true);
					String[] dir = separaDireccion(segmentos[2]);
					int i;
					// At most four addresses and two employment blocks are parsed. Extra ones are
					// ignored.
					for (i=0; i < dir.length && i < 4; i++){
						if(dir[i]!=null){
							superArrayVO = desentramaDireccion (superArrayVO, dir[i], i, true );
						}
					}
					
					if (segmentos[3].compareTo("---") != 0){
						
						String[] emp = separaEmpleo(segmentos[3]);
						for (i=0; i < emp.length && i < 2; i++){
							if(emp[i]!=null){
								superArrayVO = desentramaEmpleo (superArrayVO, emp[i], i, true );
							}
						}
					}
					System.err.println(segmentos[4]);
					if (segmentos[4].compareTo("---") != 0){

						String [] cue = separaCuentasRespuesta(segmentos[4]);
						System.err.println(cue.length);
						// Sized from the split array, which may include the trailing null slot.
						superArrayVO.initCuenta(cue.length);
						for (i=0; i < cue.length; i++){
							if(cue[i]!=null){
								superArrayVO = desentramaCuentas (superArrayVO, cue[i], i);
							}
						}
					}
					String[] ce = separaConsultaEfectuada(segmentos[5]);
					superArrayVO.initConsultaEfectuada(ce.length);
					for (i=0; i < ce.length; i++){
						if(ce[i]!=null){
							superArrayVO = desentramaConsultaEfectuada (superArrayVO, ce[i], i);
						}
					}
					if (segmentos[8].compareTo("---") != 0){
						
						// Slot 8 is the block opened by CR.
						superArrayVO = desentramaDeclaracionesConsumidor(superArrayVO, segmentos[8]);
					} 
					return superArrayVO;
				}else{
					superArrayVO.setError(true);
					return superArrayVO;
				}
			} catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaRespuestaINTL::e::" + e.toString());
				superArrayVO.setError(true);
				e.printStackTrace();
			}
			return superArrayVO;
		}
		
		// Splits the response into its segments by tag; segments that are not present stay as "---".
		private  String[] separaSegmentosRespuesta (String INTL){
			// Slots: 0 header, 1 PN, 2 PA, 3 PE, 4 TL, 5 IQ, 6 HI/HR, 7 RS, 8 CR, 9 from ES to the
			// end. A block runs from its tag up to the next segment tag that closes it. Absent
			// segments stay "---".
			String segmentos [] = new String[10];
			for(int k = 0; k < 10; k++){
				segmentos[k]="---";
			}
			int posi, size=0;
			segmentos[0] = INTL.substring(0, 49);
			String cadi="---";
			int indexi = 0, indexf = 0;
			boolean extra;
			// Each element is a two-character tag, a two-digit length and that many characters, so
			// the step is 4+size. The length is read at the bottom of the body, after the tag is
			// handled. A length that runs past the end makes substring throw, which
			// desentramaRespuestaINTL catches.
			for (posi = 49; posi < INTL.length(); posi = posi+4+size) {
				extra = true;
				// Only tags that are not two digits open a segment. Numeric tags are fields inside
				// the current segment and are just stepped over.
				if(!((INTL.substring(posi, posi+2).charAt(0)>='0' && INTL.substring(posi, posi+2).charAt(0)<='9') &&
						(INTL.substring(posi, posi+2).charAt(1)>='0' && INTL.substring(posi, posi+2).charAt(1)<='9'))){
					if(INTL.substring(posi, posi+2).compareTo("PN") == 0){
						extra = false;
						cadi = "PN";
						indexi = posi;
					}
					if(INTL.substring(posi, posi+2).compareTo("PA") == 0){
						extra = false;
						if(cadi.compareTo("PN") == 0){
							indexf = posi;
							segmentos[1]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "PA";
						}else{
							// A repeated PA stays inside the current block without error. A PA
							// that follows neither PN nor PA reports PN as the missing segment.
							if(!(cadi.compareTo("PA") == 0)){
								errorVO.setSegmento("PN");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("PE") == 0){
						extra = false;
						if(cadi.compareTo("PA") == 0){
							indexf = posi;
							segmentos[2]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "PE";
						}else{
							if(!(cadi.compareTo("PE") == 0)){
								errorVO.setSegmento("PA");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("TL") == 0){
						extra = false;
						if(cadi.compareTo("PE") == 0){
							indexf = posi;
							segmentos[3]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "TL";
						}else{
							// PE is optional: TL may follow PA directly and then closes the PA
							// block.
							if(cadi.compareTo("PA") == 0){
								indexf = posi;
								segmentos[2]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "TL";
							}else{
								if(segmentos[2].compareTo("---") == 0){
									
									errorVO.setSegmento("PA");				
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("IQ") == 0){
						extra = false;
						// IQ may follow PA, PE or TL, so the PE and TL blocks can both be absent.
						if(cadi.compareTo("PA") == 0){
							indexf = posi;
							segmentos[2]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "IQ";
						}else{
							if(cadi.compareTo("PE") == 0){
								indexf = posi;
								segmentos[3]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "IQ";
							}else{
								if(cadi.compareTo("TL") == 0){
									indexf = posi;
									segmentos[4]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "IQ";
								}else{
									if(segmentos[2].compareTo("---") == 0){
										errorVO.setSegmento("PA");				
									}
									
								}
							}
						}
					}

					// HI and HR are treated alike: both close the IQ block.
					if(INTL.substring(posi, posi+2).compareTo("HI") == 0 || INTL.substring(posi, posi+2).compareTo("HR") == 0){
						extra = false;
						if(cadi.compareTo("IQ") == 0){
							indexf = posi;
							segmentos[5]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "HI";
						}else{
							if(segmentos[5].compareTo("---") == 0){
								errorVO.setSegmento("IQ");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("RS") == 0){
						extra = false;
						if(cadi.compareTo("HI") == 0){
							indexf = posi;
							segmentos[6]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "RS";
						}else{
							if(cadi.compareTo("IQ") == 0){
								indexf = posi;
								segmentos[5]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "RS";
							}else{
								if(segmentos[5].compareTo("---") == 0){
									
									errorVO.setSegmento("IQ");				
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("CR") == 0){
						extra = false;
						if(cadi.compareTo("RS") == 0){
							indexf = posi;
							segmentos[7]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "CR";
						}else{
							if(cadi.compareTo("HI") == 0){
								indexf = posi;
								segmentos[6]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "CR";
							}else{
								if(cadi.compareTo("IQ") == 0){
									indexf = posi;
									segmentos[5]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "CR";
								}else{
									if(segmentos[5].compareTo("---") == 0){
										
										errorVO.setSegmento("IQ");				
									}
								}
							}
						}
					}
					if(INTL.substring(posi, posi+2).compareTo("SC") == 0){
						extra = false;
						if(cadi.compareTo("CR") == 0){
							indexf = posi;
							segmentos[8]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "SC";
						}else{
							if(cadi.compareTo("RS") == 0){
								indexf = posi;
								segmentos[7]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "SC";
							}else{
								if(cadi.compareTo("HI") == 0){
									indexf = posi;
									segmentos[6]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "SC";
								}else{
									if(cadi.compareTo("IQ") == 0){
										indexf = posi;
										segmentos[5]=INTL.substring(indexi, indexf);
										indexi = indexf;
										cadi = "SC";
									}else{
										if(segmentos[5].compareTo("---") == 0){
											
											errorVO.setSegmento("IQ");				
										}
									}
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("ES") == 0){
						extra = false;
						if(cadi.compareTo("") == 0){
							indexf = posi;
							segmentos[8]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "ES";
						}else{
							if(cadi.compareTo("CR") == 0){
								indexf = posi;
								segmentos[8]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "ES";
							}else{
								if(cadi.compareTo("RS") == 0){
									indexf = posi;
									segmentos[7]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "ES";
								}else{
									if(cadi.compareTo("HI") == 0){
										indexf = posi;
										segmentos[6]=INTL.substring(indexi, indexf);
										indexi = indexf;
										cadi = "ES";
									}else{
										if(cadi.compareTo("IQ") == 0){
											indexf = posi;
											segmentos[5]=INTL.substring(indexi, indexf);
											indexi = indexf;
											cadi = "ES";
										}else{
											if(segmentos[5].compareTo("---") == 0){
												
												errorVO.setSegmento("IQ");				
											}
										}
									}
								}
							}
						}
						// Everything from ES to the end goes into slot 9 unparsed, and scanning
						// stops here.
						segmentos [9] = INTL.substring(posi,INTL.length());
						return segmentos;
					}
					if(extra){
						
						// Any other non-numeric tag is recorded, and only the last one is kept.
						// Its presence makes desentramaRespuestaINTL skip the body.
						errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
					}
				}
				extra = true; 
				size = new Integer(INTL.substring(posi+2, posi+4)).intValue();
			}
			return segmentos;
		}
		private String[] separaCuentasRespuesta (String cuenta){
			int posi = 0, posf = 0, size = 0, cant = 0, i;
			posi=0;
			// First pass counts TL tags. When there is exactly one and the lengths consume the
			// string exactly, the whole string is returned as the only account.
			while (posi < cuenta.length()) {
				if(cuenta.substring(posi, posi+2).compareTo("TL") == 0){
					cant++;
				}
				size = new Integer(cuenta.substring(posi+2, posi+4)).intValue();
				posi = posi+4+size;
				if(posi==cuenta.length() && cant == 1){
					
					String [] partes = {cuenta};
					return partes;
				}
			}
			cant++;
			String partes[] = new String[cant];
			posi=0;
			posf=0;
			i = 0;
			while (posf < cuenta.length()) {
				if(cuenta.substring(posf, posf+2).compareTo("TL") == 0 && posf>0){
					partes[i]=cuenta.substring(posi, posf);
					posi = posf;
					i++;
				}
				size = new Integer(cuenta.substring(posf+2, posf+4)).intValue();
				posf = posf+4+size;
			}
			// With n TL tags the array has n+1 slots and this writes slot n, so the swap below
			// moves the last account into slot n-1 and leaves a trailing null. Example: three TL
			// blocks give [A, B, null, C], then [A, B, C, null]. Callers skip the null.
			partes[i+1]=cuenta.substring(posi, posf);
			if(partes[partes.length-2] == null && partes[partes.length-1]!= null){
				partes[partes.length-2]=partes[partes.length-1];
				partes[partes.length-1]=null;
			}
			return partes;
		}
		private String[] separaConsultaEfectuada (String consulta){
			int posi = 0, posf = 0, size = 0, cant = 0, i;
			posi=0;
			while (posi < consulta.length()) {
				if(consulta.substring(posi, posi+2).compareTo("IQ") == 0){
					cant++;
				}
				size = new Integer(consulta.substring(posi+2, posi+4)).intValue();
				posi = posi+4+size;
				if(posi==consulta.length() && cant == 1){
					
					String partes [] = {consulta};
					return partes;
				}
			}
			cant++;
			String partes[]= new String[cant];
			posi=0;
			posf=0;
			i = 0;
			while (posf < consulta.length()) {
				if(consulta.substring(posf, posf+2).compareTo("IQ") == 0 && posf>0){
					partes[i]=consulta.substring(posi, posf);
					posi = posf;
					i++;
				}
				size = new Integer(consulta.substring(posf+2, posf+4)).intValue();
				posf = posf+4+size;
			}
			// Same layout as the account split: with several IQ blocks the last one is shifted
			// down and a trailing null slot remains.
			partes[i+1]=consulta.substring(posi, posf);
			if(partes[partes.length-2] == null && partes[partes.length-1]!= null){
				partes[partes.length-2]=partes[partes.length-1];
				partes[partes.length-1]=null;
			}
			return partes;
		}

		private SuperArrayVO desentramaRespuestaEncabezado(SuperArrayVO superArrayVO, String encabezado){

			// Field i starts at pos[i] and is size[i] long. The last ends at 48+1=49, the header
			// length cut by separaSegmentosRespuesta. Only fields 2, 6 and 7 are stored. Field 2,
			// characters 6 to 30, also goes to errorVO as the reference number.
			int pos[] = new int [] {0, 4, 6, 31, 33, 37, 47, 48};
			int size[]= new int [] {4, 2, 25, 2, 4, 10, 1, 1};
			int    i     = 0;
			EncabezadoVO encabezadoVO;
			encabezadoVO = superArrayVO.getEncabezadoVO();
			int cont = errorVO.getInfoErroneaCount();

			try{
				while (i<8 ){
					String aux = encabezado.substring(pos[i], pos[i]+size[i]);
					switch (i) {
					case 2:
						encabezadoVO.setNumeroReferencia(aux);
						errorVO.setNumRefOperador(aux);
						break;
					case 6:
						encabezadoVO.setClaveUsuario(aux);
						break;
					case 7:
						encabezadoVO.setClaveRetorno(aux);
						break;
					case 8:
						encabezadoVO.setCveRetornoCons(aux);
						break;


					}
					i++;
				}
			}catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaRespuestaEncabezado::e::" + e.toString());
				// pos[i] identifies the field being read when the failure happened.
				errorVO.setInfoErronea("Informacion erroneo en el encabezado posicion "+pos[i], cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
			}

			superArrayVO.setEncabezadoVO(encabezadoVO);

			return superArrayVO;
		}
}
